/*
 * One community row in the chooser, pairing its meta with whether it is shown as joined.
 * submitItems sets isMy to true only for metas from the joined list. Equality and hashing use both
 * fields, and every instance reports the COMMUNITY type.
 */
package app.camera.editor;

import app.paging.TypedItem;

public final class CommunityChooserItem implements TypedItem {
    public final CommunityChooserMeta meta;
    public final boolean isMy;

    public CommunityChooserItem(CommunityChooserMeta communityChooserMeta, boolean z) {
        // A null meta ends in throw null, so meta is non-null in every constructed instance.
        if (communityChooserMeta == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "meta");
            throw null;
        }
        this.meta = communityChooserMeta;
        this.isMy = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommunityChooserItem) {
                CommunityChooserItem communityChooserItem = (CommunityChooserItem) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.meta, communityChooserItem.meta) && this.isMy == communityChooserItem.isMy) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        CommunityChooserMeta communityChooserMeta = this.meta;
        // For example, a meta hash of 10 with isMy true gives 10 * 31 + 1 = 311.
        hashCode = (communityChooserMeta != null ? communityChooserMeta.hashCode() : 0) * 31;
        return hashCode + (this.isMy ? 1 : 0);
    }

    @Override
    public long getItemId() {
        // The id is the meta hash plus one, computed in int before widening to long, so a hash of
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE. isMy plays no part, so the same meta gives
        // the same id in either list.
        return this.meta.hashCode() + 1;
    }

    @Override
    public Enum getType() {
        return PublishStep.COMMUNITY;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CommunityChooserItem(meta=");
        stringBuilder.append(this.meta);
        stringBuilder.append(", isMy=");
        stringBuilder.append(this.isMy);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
