/*
 * Parcels a single YoutubeItem. writeToParcel writes only that item, and CREATOR reads it back
 * with YoutubeItem's class loader, which app classes need to unmarshal. Subclasses such as
 * MediaItem define their own CREATOR so they come back as their own type.
 */
package app.camera.editor;

import android.os.Parcel;
import android.os.Parcelable;

import app.presentation.youtube.YoutubeItem;

/**
 * The "media_item" argument of the content editor when the post is an imported YouTube video.
 */
public class YoutubeSource extends EmptyParcelable {
    public static final Parcelable.Creator<YoutubeSource> CREATOR = new Parcelable.Creator<YoutubeSource>() {
        @Override
        public YoutubeSource createFromParcel(Parcel parcel) {
            return new YoutubeSource((YoutubeItem) parcel.readParcelable(YoutubeItem.class.getClassLoader()));
        }

        @Override
        public YoutubeSource[] newArray(int size) {
            return new YoutubeSource[size];
        }
    };

    public final YoutubeItem youtubeItem;

    public YoutubeSource(YoutubeItem youtubeItem) {
        this.youtubeItem = youtubeItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Anything added to this class must also be written here and read in CREATOR, in the same
        // order.
        parcel.writeParcelable(youtubeItem, flags);
    }
}
