/*
 * A VideoSource under its own type, with its own CREATOR so parcels unmarshal back into this
 * class. The VideoItem is read back with its class loader and written by the inherited
 * writeToParcel, so both sides carry exactly that one item.
 */
package app.camera.editor;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.VideoItem;

/**
 * What the effect editor hands the content editor as "media_item": the edited video.
 */
public class MediaItemArgs extends VideoSource {
    public static final Parcelable.Creator<MediaItemArgs> CREATOR = new Parcelable.Creator<MediaItemArgs>() {
        @Override
        public MediaItemArgs createFromParcel(Parcel parcel) {
            return new MediaItemArgs((VideoItem) parcel.readParcelable(VideoItem.class.getClassLoader()));
        }

        @Override
        public MediaItemArgs[] newArray(int size) {
            return new MediaItemArgs[size];
        }
    };

    public MediaItemArgs(VideoItem videoItem) {
        super(videoItem);
    }
}
