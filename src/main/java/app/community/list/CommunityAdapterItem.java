/*
 * Wraps a community with the view type it is shown as and a long id, as one entry for a typed
 * paging list. TypedItem exposes the id and the type. Equality and hashing cover all three fields,
 * so two entries match only when their meta, type and id all match.
 */
package app.community.list;

import app.paging.TypedItem;
import io.venti.data.community.CommunityMeta;

public final class CommunityAdapterItem implements TypedItem {
    public final CommunityMeta communityMeta;
    public final long itemId;
    public final CommunityViewType viewType;

    /**
     * Only bit 4 of mask is read. When it is set, the itemId argument is discarded; otherwise the
     * caller's id is kept. Example: OTHERS has ordinal 1, so a community hashing to 100 gets id
     * 101, while the same community as MY gets 100. The sum is int arithmetic, so it wraps before
     * being widened to long.
     */
    public CommunityAdapterItem(CommunityMeta communityMeta, CommunityViewType viewType, long itemId, int mask) {
        // Default id: community hash plus view type ordinal
        if ((mask & 4) != 0) {
            int hashCode = communityMeta.hashCode();
            itemId = viewType.ordinal() + hashCode;
        }
        if (communityMeta == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "communityMeta");
            throw null;
        }
        this.communityMeta = communityMeta;
        this.viewType = viewType;
        this.itemId = itemId;
    }

    @Override
    public long getItemId() {
        return this.itemId;
    }

    @Override
    public Enum getType() {
        return this.viewType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommunityAdapterItem) {
                CommunityAdapterItem communityAdapterItem = (CommunityAdapterItem) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.communityMeta, communityAdapterItem.communityMeta) && kotlin.jvm.internal.Intrinsics.areEqual(this.viewType, communityAdapterItem.viewType) && this.itemId == communityAdapterItem.itemId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CommunityMeta communityMeta = this.communityMeta;
        int hashCode = (communityMeta != null ? communityMeta.hashCode() : 0) * 31;
        CommunityViewType type = this.viewType;
        int result = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        long itemId = this.itemId;
        // The long id is folded into an int by XORing its high 32 bits onto its low 32 bits, the
        // same folding Long.hashCode uses.
        return result + (int) (itemId ^ itemId >>> 32);
    }

    @Override
    public String toString() {
        return k3.d.b.a.a.r(k3.d.b.a.a.B("CommunityAdapterItem(communityMeta=").append(this.communityMeta)
                .append(", viewType=").append(this.viewType).append(", itemId="), this.itemId, ")");
    }
}
