/*
 * Immutable value pairing a CommunityMeta with whether it is picked. Equality and hashing cover
 * both fields, so two instances with equal meta and the same flag compare equal.
 */
package app.camera.editor;

import io.venti.data.community.CommunityMeta;

public final class CommunityChooserMeta {
    public final CommunityMeta communityMeta;
    public final boolean picked;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // areEqual treats two null metas as equal.
            return (obj instanceof CommunityChooserMeta) && kotlin.jvm.internal.Intrinsics.areEqual(this.communityMeta, ((CommunityChooserMeta) obj).communityMeta) && this.picked == ((CommunityChooserMeta) obj).picked;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CommunityMeta communityMeta = this.communityMeta;
        // The hash is meta's hash times 31, plus 1 when picked: a null meta that is picked hashes
        // to 0*31+1 = 1.
        int hashCode = (communityMeta != null ? communityMeta.hashCode() : 0) * 31;
        return hashCode + (this.picked ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommunityChooserMeta(communityMeta=");
        sb.append(this.communityMeta);
        sb.append(", picked=");
        sb.append(this.picked);
        sb.append(")");
        return sb.toString();
    }

    public CommunityChooserMeta(CommunityMeta communityMeta, boolean picked) {
        this.communityMeta = communityMeta;
        this.picked = picked;
    }
}
