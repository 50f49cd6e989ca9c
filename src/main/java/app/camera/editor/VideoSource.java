/*
 * Parcels a single VideoItem. writeToParcel writes only that item, and CREATOR reads it back with
 * VideoItem's class loader, which app classes need to unmarshal. Subclasses define their own
 * CREATOR so they come back as their own type.
 */
package app.camera.editor;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.VideoItem;

/**
 * The "media_item" argument of the content editor when the post is a video from the gallery or the
 * camera: the video as the effect editor leaves it.
 */
public class VideoSource extends EmptyParcelable {
    public static final Parcelable.Creator<VideoSource> CREATOR = new Parcelable.Creator<VideoSource>() {
        @Override
        public VideoSource createFromParcel(Parcel parcel) {
            return new VideoSource((VideoItem) parcel.readParcelable(VideoItem.class.getClassLoader()));
        }

        @Override
        public VideoSource[] newArray(int size) {
            return new VideoSource[size];
        }
    };

    public final VideoItem videoItem;

    public VideoSource(VideoItem videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Anything added to this class must also be written here and read in CREATOR, in the same
        // order.
        parcel.writeParcelable(videoItem, flags);
    }
}
