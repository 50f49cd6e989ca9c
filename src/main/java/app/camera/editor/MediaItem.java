/*
 * A YoutubeSource under its own type, with its own CREATOR so parcels unmarshal back into this
 * class. The YouTube item is read back with its class loader and written by the inherited
 * writeToParcel. This is not the app.media.MediaItem that the pickers use.
 */
package app.camera.editor;

import android.os.Parcel;
import android.os.Parcelable;

import app.presentation.youtube.YoutubeItem;

/**
 * What the YouTube editor hands the content editor as "media_item": the chosen video.
 */
public class MediaItem extends YoutubeSource {
    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel parcel) {
            return new MediaItem((YoutubeItem) parcel.readParcelable(YoutubeItem.class.getClassLoader()));
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public MediaItem(YoutubeItem youtubeItem) {
        super(youtubeItem);
    }
}
