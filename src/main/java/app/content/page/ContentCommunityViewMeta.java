/*
 * Parcelable value that pairs a community with two path strings, so it can travel in a Bundle and
 * be compared by value. writeToParcel and ViewMetaCreator.createFromParcel must handle the fields
 * in the same order. equals, hashCode and toString cover all three fields, including nulls.
 */
package app.content.page;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import io.venti.data.community.CommunityMeta;

public final class ContentCommunityViewMeta implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ViewMetaCreator();
    public final CommunityMeta communityMeta;
    public final String mediaPath;
    public final String coverPath;

    public ContentCommunityViewMeta(CommunityMeta communityMeta, String mediaPath, String coverPath) {
        this.communityMeta = communityMeta;
        this.mediaPath = mediaPath;
        this.coverPath = coverPath;
    }

    /** ContentBookFragment's name for {@link #communityMeta}. */
    public final CommunityMeta getCommunity() {
        return this.communityMeta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is communityMeta, then mediaPath, then coverPath. createFromParcel reads
        // in exactly this order, so adding or moving a field means changing both.
        parcel.writeParcelable(communityMeta, flags);
        parcel.writeString(mediaPath);
        parcel.writeString(coverPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ContentCommunityViewMeta) {
                ContentCommunityViewMeta other = (ContentCommunityViewMeta) o;
                if (Intrinsics.areEqual(communityMeta, other.communityMeta)
                        && Intrinsics.areEqual(mediaPath, other.mediaPath)
                        && Intrinsics.areEqual(coverPath, other.coverPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard hash with a multiplier of 31, where null counts as 0. For example, null
        // community, mediaPath "a" (hash 97) and null cover give (0 + 97) * 31 + 0 = 3007.
        int result = (communityMeta != null ? communityMeta.hashCode() : 0) * 31;
        result = (result + (mediaPath != null ? mediaPath.hashCode() : 0)) * 31;
        return result + (coverPath != null ? coverPath.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ContentCommunityViewMeta(communityMeta=").append(communityMeta)
                .append(", mediaPath=").append(mediaPath).append(", coverPath=").append(coverPath).append(")")
                .toString();
    }

    public static final class ViewMetaCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ContentCommunityViewMeta(
                    (CommunityMeta) parcel.readParcelable(ContentCommunityViewMeta.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed array of nulls of the requested size, as the Parcelable.Creator
            // contract requires.
            return new ContentCommunityViewMeta[size];
        }
    }
}
