/*
 * Kinds of recent-search header; COMMUNITY is its only constant.
 */
package app.search;

public enum RecentSearchType {
    COMMUNITY
}
