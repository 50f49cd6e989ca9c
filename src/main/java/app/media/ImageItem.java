/*
 * Immutable image entry that can be sent through an Android Parcel and read through the MediaItem
 * getters. writeToParcel writes name, uri, path, mime type, date and size in that order. The
 * nested creator reads them back in the same order and passes them to the constructor, which
 * rejects a null name, uri, path or mime type. equals, hashCode and toString cover all six fields.
 */
package app.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import k3.d.b.a.a;

public final class ImageItem implements Parcelable, MediaItem {
    /**
     * Parcelable requires this static CREATOR field, and the platform uses it to rebuild single
     * items and arrays of items from a parcel.
     */
    public static final Creator CREATOR = new ImageItemCreator();
    public final long date;
    public final String mimeType;
    public final String name;
    public final String path;
    public final int size;
    public final Uri uri;

    public static final class ImageItemCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkParameterIsNotNull(null, "in");
                throw null;
            }
            // These reads must stay in the order writeToParcel writes. The uri is read with this
            // class's loader so that its Parcelable class can be resolved.
            return new ImageItem(parcel.readString(), (Uri) parcel.readParcelable(ImageItem.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt());
        }

        /**
         * Returns an empty typed array of length i for the platform to fill.
         */
        public Object[] newArray(int i) {
            return new ImageItem[i];
        }
    }

    public ImageItem(String name, Uri uri, String path, String mimeType, long date, int size) {
        // The four object arguments are checked in order, and the first null one is reported by
        // name before any field is set.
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
            this.size = size;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "mimeType");
            throw null;
        }
    }

    public int describeContents() {
        // 0 means the parcelled form carries no file descriptors.
        return 0;
    }

    public long getDate() {
        return this.date;
    }

    public String getName() {
        return this.name;
    }

    public int getSize() {
        return this.size;
    }

    public Uri getUri() {
        return this.uri;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageItem) {
                ImageItem imageItem = (ImageItem) obj;
                // The interface fields are compared through the getters, and path and mime type
                // directly. Date and size are compared with ==.
                if (Intrinsics.areEqual(getName(), imageItem.getName()) && Intrinsics.areEqual(getUri(), imageItem.getUri()) && Intrinsics.areEqual(this.path, imageItem.path) && Intrinsics.areEqual(this.mimeType, imageItem.mimeType) && getDate() == imageItem.getDate() && getSize() == imageItem.getSize()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = getName();
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        Uri uri = getUri();
        int hashCode2 = (hashCode + (uri != null ? uri.hashCode() : 0)) * 31;
        String path = this.path;
        int hashCode3 = (hashCode2 + (path != null ? path.hashCode() : 0)) * 31;
        String mimeType = this.mimeType;
        int hashCode4 = (hashCode3 + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        long date = getDate();
        // date is folded by xoring its two 32-bit halves, and size is added last, after the final
        // multiply by 31.
        return (hashCode4 + (int) (date ^ (date >>> 32))) * 31 + getSize();
    }

    public String toString() {
        StringBuilder B = a.B("ImageItem(name=");
        B.append(getName());
        B.append(", uri=");
        B.append(getUri());
        B.append(", path=");
        B.append(this.path);
        B.append(", mimeType=");
        B.append(this.mimeType);
        B.append(", date=");
        B.append(getDate());
        B.append(", size=");
        return a.q(B, getSize(), ")");
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the read order in ImageItemCreator, so adding or moving a field
        // means changing both.
        if (parcel != null) {
            parcel.writeString(getName());
            parcel.writeParcelable(getUri(), i);
            parcel.writeString(this.path);
            parcel.writeString(this.mimeType);
            parcel.writeLong(getDate());
            parcel.writeInt(getSize());
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "parcel");
        throw null;
    }
}
