/*
 * Parcelable with no fields. Writing stores a single int, 1, and the creator reads one int back:
 * it returns a new instance when that int is non-zero and null when it is 0. A null parcel ends in
 * throw null on both sides.
 */
package app.camera.editor;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            // createFromParcel checks for this non-zero marker before returning an instance.
            parcel.writeInt(1);
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "parcel");
            throw null;
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            EmptyParcelable empty = null;
            if (parcel == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "in");
                throw null;
            }
            return parcel.readInt() != 0 ? new EmptyParcelable() : empty;
        }

        @Override
        public final Object[] newArray(int size) {
            // Every slot in the new array starts as null.
            return new EmptyParcelable[size];
        }
    }
}
