/*
 * Kinds of community entry. The ordinal feeds the ids CommunityAdapterItem derives, so reordering
 * the constants changes those ids.
 */
package app.community.list;

public enum CommunityViewType {
    MY,
    OTHERS,
    CREATE
}
