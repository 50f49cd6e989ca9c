/*
 * Immutable pair of a community's moderator and member list, compared and hashed by both values;
 * either may be null.
 */
package app.community.ui;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.community.CommunityUserInfo;

import java.util.List;

public final class CommunityMemberModel {
    public final CommunityUserInfo communityModerator;
    public final List<CommunityUserInfo> communityMemberList;

    /**
     * Both values are null, so this model's hashCode is 0.
     */
    public CommunityMemberModel() {
        this(null, null);
    }

    /**
     * areEqual is null-safe, so two models with null in the same field still compare equal.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return z;
        }
        if (obj instanceof CommunityMemberModel) {
            CommunityMemberModel communityMemberModel = (CommunityMemberModel) obj;
            if (Intrinsics.areEqual(this.communityModerator, communityMemberModel.communityModerator) && Intrinsics.areEqual(this.communityMemberList, communityMemberModel.communityMemberList)) {
                return z;
            }
        }
        return false;
    }

    /**
     * Each null part counts as 0: a moderator hash of 5 with a null list gives 5 * 31 + 0 = 155.
     */
    public final int hashCode() {
        CommunityUserInfo communityUserInfo = this.communityModerator;
        int i = 0;
        int hashCode = (communityUserInfo != null ? communityUserInfo.hashCode() : 0) * 31;
        List list = this.communityMemberList;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CommunityMemberModel(communityModerator=");
        stringBuilder.append(this.communityModerator);
        stringBuilder.append(", communityMemberList=");
        stringBuilder.append(this.communityMemberList);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public CommunityMemberModel(CommunityUserInfo communityUserInfo, List<CommunityUserInfo> list) {
        this.communityModerator = communityUserInfo;
        this.communityMemberList = list;
    }
}
