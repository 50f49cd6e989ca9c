/*
 * Wraps one SearchCommunityEntity as a SEARCH row, used for both history entries and current
 * results.
 */
package app.search;

import app.paging.TypedItem;
import io.venti.data.search.SearchCommunityEntity;

public final class CommunitySearchItem implements TypedItem<SearchItemType> {
    public final SearchCommunityEntity entity;

    public CommunitySearchItem(SearchCommunityEntity searchCommunityEntity) {
        // Null entities are rejected here, so the final entity field is never null after
        // construction.
        if (searchCommunityEntity != null) {
            this.entity = searchCommunityEntity;
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchCommunityEntity, "entity");
            throw null;
        }
    }

    @Override // app.paging.TypedItem
    public SearchItemType getType() {
        return SearchItemType.SEARCH;
    }

    @Override // app.paging.TypedItem
    public long getItemId() {
        // The id is the entity's hashCode widened to long, so two items whose entities hash alike
        // share an id.
        return (long) this.entity.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the entity, through Intrinsics.areEqual. hashCode uses the same
        // entity, so the two stay consistent.
        if ((other instanceof CommunitySearchItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.entity, ((CommunitySearchItem) other).entity)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        SearchCommunityEntity entity = this.entity;
        if (entity != null) {
            return entity.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder builder = k3.d.b.a.a.B("CommunitySearchItem(entity=");
        builder.append(this.entity);
        builder.append(")");
        return builder.toString();
    }
}
