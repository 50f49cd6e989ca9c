/*
 * Row kinds: SEARCH for CommunitySearchItem and RECENT_SEARCH for RecentSearchItem headers.
 */
package app.search;

public enum SearchItemType {
    SEARCH,
    RECENT_SEARCH
}
