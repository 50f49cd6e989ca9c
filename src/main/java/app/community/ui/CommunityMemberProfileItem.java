/*
 * Immutable row model that pairs a member's user info with whether the more overlay shows.
 * Equality and hashing cover both fields, so two items are equal only when both match.
 */
package app.community.ui;

import io.venti.data.community.CommunityUserInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityMemberProfileItem {

    public final CommunityUserInfo        userInfo;
    public final boolean showMore;

    public CommunityMemberProfileItem(CommunityUserInfo userInfo, boolean showMore) {
        this.userInfo = userInfo;
        this.showMore = showMore;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the type, the user info (compared
        // null-tolerantly by Intrinsics.areEqual) and the flag must all match.
        if (this != other) {
            if ((other instanceof CommunityMemberProfileItem)
                    && Intrinsics.areEqual(this.userInfo, ((CommunityMemberProfileItem) other).userInfo)) {
                if (this.showMore == ((CommunityMemberProfileItem) other).showMore) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CommunityUserInfo userInfo = this.userInfo;
        // Example: a user hash of 10 with showMore true gives 10*31+1 = 311. A null user counts as
        // 0.
        int result = (userInfo != null ? userInfo.hashCode() : 0) * 31;
        int i = this.showMore ? 1 : 0;
        return result + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CommunityMemberProfileItem(userInfo=");
        builder.append(this.userInfo);
        builder.append(", showMore=");
        builder.append(this.showMore);
        builder.append(")");
        return builder.toString();
    }
}
