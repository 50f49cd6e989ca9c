/*
 * Holds what the content page shows about one piece of content and its community: the content
 * meta, the viewer's relation to it, community stats and the owner's follow status. isJoined,
 * isPopular and contentOwnerFollowStatus can change after construction; JoinStatusConsumer, for
 * example, flips isJoined on the instance held by the view model's live data. The other fields are
 * fixed. equals, hashCode and toString cover the thirteen constructor values.
 */
package app.content.page;

import app.community.CommunityVisibility;
import app.community.RecommendLevel;
import app.follow.FollowStatus;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.content.ContentMeta;

public final class ContentInfo {
    public final ContentMeta contentMeta;
    /**
     * Not final, and equals and hashCode include it, so an instance stored in a hash-based
     * collection must not have this field changed in place.
     */
    public boolean isJoined;
    public final boolean isSameUser;
    public boolean isPopular;
    public final boolean isCommunityCreator;
    public final boolean isCommunityBlocked;
    public final boolean contentAllowSave;
    public final String communityLogoPath;
    public final RecommendLevel communityRecommendType;
    public final CommunityVisibility communityType;
    public final int communityDailyNewContentCount;
    public final int communityUserCount;
    /**
     * Also mutable, and also part of equals and hashCode.
     */
    public FollowStatus contentOwnerFollowStatus;
    /** The same values under the names the content page's consumers read them by. */
    public final boolean sameUser;
    public final boolean communityCreator;
    public final boolean saveAllowed;
    public final boolean downloadable;

    public ContentInfo(ContentMeta contentMeta, boolean isJoined, boolean isSameUser, boolean isPopular,
            boolean isCommunityCreator, boolean isCommunityBlocked, boolean contentAllowSave,
            String communityLogoPath, RecommendLevel communityRecommendType, CommunityVisibility communityType,
            int communityDailyNewContentCount, int communityUserCount, FollowStatus contentOwnerFollowStatus) {
        this.contentMeta = contentMeta;
        this.isJoined = isJoined;
        this.isSameUser = isSameUser;
        this.isPopular = isPopular;
        this.isCommunityCreator = isCommunityCreator;
        this.isCommunityBlocked = isCommunityBlocked;
        this.contentAllowSave = contentAllowSave;
        this.communityLogoPath = communityLogoPath;
        this.communityRecommendType = communityRecommendType;
        this.communityType = communityType;
        this.communityDailyNewContentCount = communityDailyNewContentCount;
        this.communityUserCount = communityUserCount;
        this.contentOwnerFollowStatus = contentOwnerFollowStatus;
        // These aliases are left out of equals, hashCode and toString, because each repeats a
        // value already covered there.
        this.sameUser = isSameUser;
        this.communityCreator = isCommunityCreator;
        this.saveAllowed = contentAllowSave;
        this.downloadable = contentAllowSave;
    }

    /** isJoined under the property name the Kotlin callers use. */
    public boolean getJoined() {
        // Reads the mutable field, so it reflects any in-place change made after construction.
        return isJoined;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ContentInfo) {
                ContentInfo other = (ContentInfo) o;
                // References are compared through Intrinsics.areEqual, which treats two nulls as
                // equal; primitives are compared with ==.
                if (Intrinsics.areEqual(contentMeta, other.contentMeta) && isJoined == other.isJoined
                        && isSameUser == other.isSameUser && isPopular == other.isPopular
                        && isCommunityCreator == other.isCommunityCreator
                        && isCommunityBlocked == other.isCommunityBlocked
                        && contentAllowSave == other.contentAllowSave
                        && Intrinsics.areEqual(communityLogoPath, other.communityLogoPath)
                        && Intrinsics.areEqual(communityRecommendType, other.communityRecommendType)
                        && Intrinsics.areEqual(communityType, other.communityType)
                        && communityDailyNewContentCount == other.communityDailyNewContentCount
                        && communityUserCount == other.communityUserCount
                        && Intrinsics.areEqual(contentOwnerFollowStatus, other.contentOwnerFollowStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash (booleans as 1 or 0, null as 0) and multiplies by 31.
        // With every reference null, every flag false and both counts 0, the result is 0; setting
        // only isJoined to true gives a different, nonzero hash.
        int result = (contentMeta != null ? contentMeta.hashCode() : 0) * 31;
        result = (result + (isJoined ? 1 : 0)) * 31;
        result = (result + (isSameUser ? 1 : 0)) * 31;
        result = (result + (isPopular ? 1 : 0)) * 31;
        result = (result + (isCommunityCreator ? 1 : 0)) * 31;
        result = (result + (isCommunityBlocked ? 1 : 0)) * 31;
        result = (result + (contentAllowSave ? 1 : 0)) * 31;
        result = (result + (communityLogoPath != null ? communityLogoPath.hashCode() : 0)) * 31;
        result = (result + (communityRecommendType != null ? communityRecommendType.hashCode() : 0)) * 31;
        // The two int counts enter the chain as their own values. For example, a
        // communityUserCount of 5 adds 5 before the final multiplication by 31.
        result = (((result + (communityType != null ? communityType.hashCode() : 0)) * 31
                + communityDailyNewContentCount) * 31 + communityUserCount) * 31;
        return result + (contentOwnerFollowStatus != null ? contentOwnerFollowStatus.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists only the thirteen constructor values, under their constructor names.
        return new StringBuilder("ContentInfo(contentMeta=").append(contentMeta).append(", isJoined=").append(isJoined)
                .append(", isSameUser=").append(isSameUser).append(", isPopular=").append(isPopular)
                .append(", isCommunityCreator=").append(isCommunityCreator).append(", isCommunityBlocked=")
                .append(isCommunityBlocked).append(", contentAllowSave=").append(contentAllowSave)
                .append(", communityLogoPath=").append(communityLogoPath).append(", communityRecommendType=")
                .append(communityRecommendType).append(", communityType=").append(communityType)
                .append(", communityDailyNewContentCount=").append(communityDailyNewContentCount)
                .append(", communityUserCount=").append(communityUserCount).append(", contentOwnerFollowStatus=")
                .append(contentOwnerFollowStatus).append(")").toString();
    }
}
