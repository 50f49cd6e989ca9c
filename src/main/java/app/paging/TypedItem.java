/*
 * Contract for list entries that give a stable id and an enum type, which EnumItemAdapter uses for
 * row ids and view types.
 */
package app.paging;

public interface TypedItem<T extends Enum<T>> {
    long getItemId();

    T getType();
}
