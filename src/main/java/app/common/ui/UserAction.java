/*
 * Lists the user actions that a RequestLoginEvent can carry.
 */
package app.common.ui;

public enum UserAction {
    WRITE,
    WRITE_SIDE,
    JOIN,
    LEAVE,
    REPLY_SIMPLE,
    REPLY_WRITE,
    NONE,
    FLUSH,
    UP_VOTE,
    UP_VOTE_DOUBLE_TAP,
    REPLY_UP_VOTE,
    FOLLOW
}
