/*
 * Video entry that can travel through an Android Parcel and be read through MediaItem. It carries
 * the source size, duration, an optional resized size and a decoded size. The eleven-argument
 * constructor checks the object arguments for null and stores every value. writeToParcel writes
 * the same eleven values in constructor order, and VideoItemCreator reads them back in that order.
 * getAspectRatio prefers the resized size over the source size. videoWidth and videoHeight are
 * left out of the parcel, equals, hashCode and toString, so every copy rebuilt from a parcel
 * starts them at 0.
 */
package app.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import k3.d.b.a.a;

public final class VideoItem implements Parcelable, MediaItem {
    public static final Creator CREATOR = new VideoItemCreator();
    public final long date;
    public final long duration;
    public final int height;
    public final String mimeType;
    public final String name;
    public final String path;
    public final int size;
    public final Uri uri;
    /**
     * resizedWidth and resizedHeight stay mutable, and getAspectRatio uses them only when both are
     * non-zero.
     */
    public int resizedHeight;
    public int resizedWidth;
    public final int width;
    /** The size the player decodes, which the effect editor records once the first frame is known (0 before). */
    public int videoWidth;
    /**
     * Pairs with videoWidth and is left out of equals, hashCode and the parcel in the same way.
     */
    public int videoHeight;

    public static final class VideoItemCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkParameterIsNotNull(null, "in");
                throw null;
            }
            // The argument list mirrors the write order: name, uri, path, mime type, date, width,
            // height, duration, resized width, resized height, size.
            return new VideoItem(parcel.readString(), (Uri) parcel.readParcelable(VideoItem.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        public Object[] newArray(int i) {
            return new VideoItem[i];
        }
    }

    /** A video file on disk, as the watermark step (app.format.WatermarkTask) hands it to the transcoder. */
    public VideoItem(String path, String name, int width, int height) {
        // Fills mime type video/mp4 and zero for date, duration, both resized sizes and size, so
        // getAspectRatio falls back to width over height.
        this(name, Uri.fromFile(new java.io.File(path)), path, "video/mp4", 0L, width, height, 0L, 0, 0, 0);
    }

    /**
     * The first null among name, uri, path and mime type is reported by name, and the object is
     * never built.
     */
    public VideoItem(String name, Uri uri, String path, String mimeType, long date, int width, int height, long duration, int resizedWidth, int resizedHeight, int size) {
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(null, "name");
            throw null;
        } else if (uri == null) {
            Intrinsics.checkParameterIsNotNull(null, "uri");
            throw null;
        } else if (path == null) {
            Intrinsics.checkParameterIsNotNull(null, "path");
            throw null;
        } else if (mimeType != null) {
            this.name = name;
            this.uri = uri;
            this.path = path;
            this.mimeType = mimeType;
            this.date = date;
            this.width = width;
            this.height = height;
            this.duration = duration;
            this.resizedWidth = resizedWidth;
            this.resizedHeight = resizedHeight;
            this.size = size;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "mimeType");
            throw null;
        }
    }

    public String getName() {
        return this.name;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * For example, resizedWidth 720 and resizedHeight 1280 give 0.5625 whatever width and height
     * hold. If either resized value is 0, a source of 1920 by 1080 gives about 1.78. On the
     * fallback path a height of 0 gives an infinite or NaN float rather than an exception.
     */
    public final float getAspectRatio() {
        int i = this.resizedWidth;
        if (i != 0) {
            int i2 = this.resizedHeight;
            if (i2 != 0) {
                return ((float) i) / ((float) i2);
            }
        }
        return ((float) this.width) / ((float) this.height);
    }

    public long getDate() {
        return this.date;
    }

    public int getSize() {
        return this.size;
    }

    public Uri getUri() {
        return this.uri;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoItem) {
                VideoItem videoItem = (VideoItem) obj;
                // All eleven constructor fields must match, and the decoded size is not compared.
                if (Intrinsics.areEqual(getName(), videoItem.getName()) && Intrinsics.areEqual(getUri(), videoItem.getUri()) && Intrinsics.areEqual(this.path, videoItem.path) && Intrinsics.areEqual(this.mimeType, videoItem.mimeType) && getDate() == videoItem.getDate() && this.width == videoItem.width && this.height == videoItem.height && this.duration == videoItem.duration && this.resizedWidth == videoItem.resizedWidth && this.resizedHeight == videoItem.resizedHeight && getSize() == videoItem.getSize()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = getName();
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        Uri uri = getUri();
        int uriHash = (nameHash + (uri != null ? uri.hashCode() : 0)) * 31;
        String path = this.path;
        int pathHash = (uriHash + (path != null ? path.hashCode() : 0)) * 31;
        String mimeType = this.mimeType;
        int mimeTypeHash = (pathHash + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        long date = getDate();
        // Longs are folded from their two 32-bit halves and ints are added as they are. Each step
        // is multiplied by 31, in field order.
        int hashCode = ((((mimeTypeHash + ((int) (date ^ (date >>> 32)))) * 31) + this.width) * 31 + this.height) * 31;
        long j = this.duration;
        return ((((((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + this.resizedWidth) * 31) + this.resizedHeight) * 31) + getSize();
    }

    public String toString() {
        StringBuilder B = a.B("VideoItem(name=");
        B.append(getName());
        B.append(", uri=");
        B.append(getUri());
        B.append(", path=");
        B.append(this.path);
        B.append(", mimeType=");
        B.append(this.mimeType);
        B.append(", date=");
        B.append(getDate());
        B.append(", width=");
        B.append(this.width);
        B.append(", height=");
        B.append(this.height);
        B.append(", duration=");
        B.append(this.duration);
        B.append(", resizedWidth=");
        B.append(this.resizedWidth);
        B.append(", resizedHeight=");
        B.append(this.resizedHeight);
        B.append(", size=");
        return a.q(B, getSize(), ")");
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Changing this order or adding a field needs the same change in VideoItemCreator, or
        // values are read into the wrong fields.
        if (parcel != null) {
            parcel.writeString(getName());
            parcel.writeParcelable(getUri(), i);
            parcel.writeString(this.path);
            parcel.writeString(this.mimeType);
            parcel.writeLong(getDate());
            parcel.writeInt(this.width);
            parcel.writeInt(this.height);
            parcel.writeLong(this.duration);
            parcel.writeInt(this.resizedWidth);
            parcel.writeInt(this.resizedHeight);
            parcel.writeInt(getSize());
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "parcel");
        throw null;
    }
}
