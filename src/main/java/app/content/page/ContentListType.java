/*
 * Enumerates seven content list kinds, such as COMM_POPULAR, MY_LIST and DISCOVER.
 */
package app.content.page;

public enum ContentListType {
    COMM_POPULAR,
    COMM_RECENT,
    COMM_DEFAULT,
    MY_LIST,
    SINGLE,
    USER_PROFILE,
    DISCOVER
}
