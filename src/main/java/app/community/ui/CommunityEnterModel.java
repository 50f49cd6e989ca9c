/*
 * Immutable value that pairs a community's meta with its recommendation level; the view model
 * posts one when community info arrives, and equality and hashing use both fields.
 */
package app.community.ui;

import app.community.RecommendLevel;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.community.CommunityMeta;

public final class CommunityEnterModel {
    public final CommunityMeta communityMeta;
    public final RecommendLevel recommendType;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CommunityEnterModel) {
            CommunityEnterModel communityEnterModel = (CommunityEnterModel) obj;
            // areEqual is a null-safe equals, so each field is compared by value.
            if (Intrinsics.areEqual(this.communityMeta, communityEnterModel.communityMeta) && Intrinsics.areEqual(this.recommendType, communityEnterModel.recommendType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combined as metaHash * 31 + levelHash, so hashes of 2 and 3 give 65. The null guards would
     * yield 0, but the constructor never lets a null in.
     */
    public final int hashCode() {
        int i = 0;
        CommunityMeta communityMeta = this.communityMeta;
        int hashCode = (communityMeta != null ? communityMeta.hashCode() : 0) * 31;
        RecommendLevel recommendLevel = this.recommendType;
        if (recommendLevel != null) {
            i = recommendLevel.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CommunityEnterModel(communityMeta=");
        stringBuilder.append(this.communityMeta);
        stringBuilder.append(", recommendType=");
        stringBuilder.append(this.recommendType);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Neither argument may be null: checkParameterIsNotNull throws and names the parameter. Once a
     * model is built, both fields are therefore non-null.
     */
    public CommunityEnterModel(CommunityMeta communityMeta, RecommendLevel recommendLevel) {
        if (communityMeta == null) {
            Intrinsics.checkParameterIsNotNull(communityMeta, "communityMeta");
            throw null;
        }
        if (recommendLevel == null) {
            Intrinsics.checkParameterIsNotNull(recommendLevel, "recommendType");
            throw null;
        }
        this.communityMeta = communityMeta;
        this.recommendType = recommendLevel;
    }
}
