/*
 * Immutable parcelable value of five fields: a community id, a reply list, a last reply seq and
 * two flags. writeToParcel and the creator must use the same order: communityId, allowMore,
 * lastReplySeq, the reply count and then each reply, and finally banPermission. equals, hashCode
 * and toString all cover the five fields.
 */
package app.content.page;

import android.os.Parcel;
import android.os.Parcelable;

import io.venti.data.reply.ReplyMeta;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyViewMeta implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ReplyViewMeta> CREATOR = new ReplyViewMetaCreator();
    public final boolean allowMore;
    public final boolean banPermission;
    public final long communityId;
    public final long lastReplySeq;
    /**
     * Never null after construction. The list is stored as given, so later changes by the caller
     * show in this object.
     */
    public final List<ReplyMeta> replyList;

    public static final class ReplyViewMetaCreator implements Parcelable.Creator<ReplyViewMeta> {
        @Override
        public ReplyViewMeta createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Reads fields in exactly the order writeToParcel writes them; changing one side
                // alone shifts every later field.
                long readLong = parcel.readLong();
                boolean z = true;
                // Booleans travel as ints, and any non-zero int reads as true.
                boolean z2 = parcel.readInt() != 0;
                long readLong2 = parcel.readLong();
                int readInt = parcel.readInt();
                // The count sizes the list and one parcelable is read per count, so a count of 0
                // gives an empty list.
                ArrayList arrayList = new ArrayList(readInt);
                while (readInt != 0) {
                    // Replies are read with this class's class loader, which has to be able to
                    // load ReplyMeta.
                    arrayList.add(parcel.readParcelable(ReplyViewMeta.class.getClassLoader()));
                    readInt--;
                }
                if (parcel.readInt() == 0) {
                    z = false;
                }
                return new ReplyViewMeta(readLong, z2, readLong2, arrayList, z);
            }
            Intrinsics.checkParameterIsNotNull(null, "in");
            throw null;
        }

        @Override
        public ReplyViewMeta[] newArray(int i) {
            return new ReplyViewMeta[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parameters come in parcel order, not field declaration order. A null list throws.
     */
    public ReplyViewMeta(long j, boolean z, long j2, List<ReplyMeta> list, boolean z2) {
        if (list != null) {
            this.communityId = j;
            this.allowMore = z;
            this.lastReplySeq = j2;
            this.replyList = list;
            this.banPermission = z2;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "replyList");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReplyViewMeta) {
                ReplyViewMeta replyViewMeta = (ReplyViewMeta) obj;
                if (this.communityId == replyViewMeta.communityId && this.allowMore == replyViewMeta.allowMore && this.lastReplySeq == replyViewMeta.lastReplySeq && Intrinsics.areEqual(this.replyList, replyViewMeta.replyList) && this.banPermission == replyViewMeta.banPermission) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long j = this.communityId;
        // Each step multiplies by 31 and adds the next field, and a long is folded to an int by
        // XOR of its halves. For example, communityId 1 gives 1, and allowMore true then gives
        // 1*31+1 = 32.
        int i = (((int) (j ^ (j >>> 32))) * 31) + (this.allowMore ? 1 : 0);
        long j2 = this.lastReplySeq;
        int i3 = ((i * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        List<ReplyMeta> list = this.replyList;
        int hashCode = (i3 + (list != null ? list.hashCode() : 0)) * 31;
        boolean z = this.banPermission;
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReplyViewMeta(communityId=");
        sb.append(this.communityId);
        sb.append(", allowMore=");
        sb.append(this.allowMore);
        sb.append(", lastReplySeq=");
        sb.append(this.lastReplySeq);
        sb.append(", replyList=");
        sb.append(this.replyList);
        sb.append(", banPermission=");
        sb.append(this.banPermission);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            parcel.writeLong(this.communityId);
            parcel.writeInt(this.allowMore ? 1 : 0);
            parcel.writeLong(this.lastReplySeq);
            List<ReplyMeta> list = this.replyList;
            // The count is written first so the creator knows how many replies follow.
            parcel.writeInt(list.size());
            for (ReplyMeta replyMeta : list) {
                parcel.writeParcelable(replyMeta, i);
            }
            parcel.writeInt(this.banPermission ? 1 : 0);
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "parcel");
        throw null;
    }
}
