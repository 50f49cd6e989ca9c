/*
 * The three kinds of page: content, join and empty.
 */
package app.content.page;

public enum PageType {
    CONTENT,
    JOIN,
    EMPTY
}
