/*
 * Pairs each community end-page kind with the string that is logged for it.
 */
package community.event;

public enum CommunityEndType {
    COMMUNITY_END("community_end"),
    SIDE_END("side_end")
    ;

    final public String value;

    private CommunityEndType(String value) {
        this.value = value;
    }
}
