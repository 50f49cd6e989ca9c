/*
 * Sort orders with int codes 0 to 2 kept in value.
 */
package app.community;

public enum SortOrder {
    RECENT("recent", 0),
    POPULAR("popular", 1),
    DEFAULT("default", 2),;

    public final int value;

    SortOrder(String recent, int value) {
        this.value = value;
    }
}
