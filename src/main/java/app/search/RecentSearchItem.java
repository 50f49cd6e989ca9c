/*
 * Header row of type RECENT_SEARCH placed above the history entries, identified by its
 * RecentSearchType.
 */
package app.search;

import app.paging.TypedItem;

public final class RecentSearchItem implements TypedItem<SearchItemType> {
    public final RecentSearchType type;

    public RecentSearchItem(RecentSearchType recentSearchType) {
        this.type = recentSearchType;
    }

    @Override // app.paging.TypedItem
    public SearchItemType getType() {
        return SearchItemType.RECENT_SEARCH;
    }

    @Override // app.paging.TypedItem
    public long getItemId() {
        // The id is the enum's hashCode plus one. Enum.hashCode is the identity hash, so the id
        // holds within one process but can differ between runs.
        return (long) (this.type.hashCode() + 1);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality and hashCode depend only on type, so two COMMUNITY headers are equal.
        if ((other instanceof RecentSearchItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.type, ((RecentSearchItem) other).type)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        RecentSearchType recentSearchType = this.type;
        if (recentSearchType != null) {
            return recentSearchType.hashCode();
        }
        return 0;
    }

    public String toString() {
        // The label reads RecentItem rather than the class name, giving
        // RecentItem(type=COMMUNITY).
        StringBuilder builder = k3.d.b.a.a.B("RecentItem(type=");
        builder.append(this.type);
        builder.append(")");
        return builder.toString();
    }
}
