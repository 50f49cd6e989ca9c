/*
 * Parcelable arguments holding a list of ContentMeta, a lastSeq value and a nullable allowMore
 * flag. writeToParcel and Creator.createFromParcel must use the same order: list size, each item,
 * lastSeq, then the flag encoding. equals, hashCode and toString cover all three fields.
 */
package app.content.page;

import android.os.Parcel;
import android.os.Parcelable;

import io.venti.data.content.ContentMeta;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentListArgs implements Parcelable {
    public final List<ContentMeta> contents;
    public final long lastSeq;
    public final Boolean allowMore;

    public ContentListArgs(List<ContentMeta> contents, long lastSeq, Boolean allowMore) {
        // A null list is rejected through the Kotlin not-null check named "initialContents", which
        // throws before any field is set.
        if (contents == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "initialContents");
            throw null;
        }
        this.contents = contents;
        this.lastSeq = lastSeq;
        this.allowMore = allowMore;
    }

    /**
     * Android locates this public static CREATOR field by name when it rebuilds ContentListArgs
     * from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Boolean bool = null;
            // Reads in the order writeToParcel wrote: a count n, then n parcelable items, the
            // long, then one or two ints for the flag.
            if (parcel != null) {
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                // Counts down from the stored size, so a size of 0 gives an empty list; items are
                // loaded with this class's class loader.
                while (readInt != 0) {
                    arrayList.add((ContentMeta) parcel.readParcelable(ContentListArgs.class.getClassLoader()));
                    readInt--;
                }
                long readLong = parcel.readLong();
                // A leading 0 means allowMore was null and no second int follows; otherwise the
                // next int gives the value, nonzero meaning true.
                if (parcel.readInt() != 0) {
                    bool = Boolean.valueOf(parcel.readInt() != 0);
                }
                return new ContentListArgs(arrayList, readLong, bool);
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int i) {
            return new ContentListArgs[i];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i2 = 1;
        if (parcel != null) {
            parcel.writeInt(this.contents.size());
            Iterator it = this.contents.iterator();
            while (it.hasNext()) {
                parcel.writeParcelable((ContentMeta) it.next(), i);
            }
            parcel.writeLong(this.lastSeq);
            Boolean bool = this.allowMore;
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, which
            // createFromParcel tells apart by the first int.
            if (bool != null) {
                parcel.writeInt(1);
                if (!bool.booleanValue()) {
                    i2 = 0;
                }
            } else {
                i2 = 0;
            }
            parcel.writeInt(i2);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "parcel");
        throw null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContentListArgs) {
                ContentListArgs contentListArgs = (ContentListArgs) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.contents, (Object) contentListArgs.contents)) {
                    // Equal only when contents, lastSeq and allowMore all match; areEqual also
                    // treats two nulls as equal.
                    if (!(this.lastSeq == contentListArgs.lastSeq) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.allowMore, (Object) contentListArgs.allowMore)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ContentMeta> list = this.contents;
        int i = 0;
        // Fields are combined with multiplier 31 and the long is folded by XOR of its halves:
        // lastSeq 1L<<32 gives (1<<32)|1, which casts to int 1. A null allowMore contributes 0.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        long j = this.lastSeq;
        int i2 = (hashCode + ((int) (j ^ (j >>> 32)))) * 31;
        Boolean bool = this.allowMore;
        if (bool != null) {
            i = bool.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {
        // Produces text such as "ContentListArgs(initialContents=[...], lastSeq=5,
        // allowMore=null)"; the list is labelled initialContents.
        StringBuilder B = k3.d.b.a.a.B("ContentListArgs(initialContents=");
        B.append(this.contents);
        B.append(", lastSeq=");
        B.append(this.lastSeq);
        B.append(", allowMore=");
        B.append(this.allowMore);
        B.append(")");
        return B.toString();
    }
}
