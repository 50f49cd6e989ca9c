/*
 * Paging list item for a community section heading; equality, hash and item id all come from the
 * wrapped CommunitySection, and every instance reports PublishStep.TITLE as its view type.
 */
package app.camera.editor;

import app.paging.TypedItem;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityGroupTitleItem implements TypedItem {
    public final CommunitySection type;

    public CommunityGroupTitleItem(CommunitySection communitySection) {
        this.type = communitySection;
    }

    @Override
    public long getItemId() {
        // The int hash is widened to long, so two items with equal sections share an item id.
        return (long) this.type.hashCode();
    }

    @Override
    public Enum getType() {
        return PublishStep.TITLE;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof CommunityGroupTitleItem) && Intrinsics.areEqual(this.type, ((CommunityGroupTitleItem) obj).type));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CommunityGroupTitleItem(type=");
        stringBuilder.append(this.type);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        CommunitySection communitySection = this.type;
        // A null section hashes to 0.
        return communitySection != null ? communitySection.hashCode() : 0;
    }
}
