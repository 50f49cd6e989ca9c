/*
 * Common accessors for a reply row: id, author details, like count and an ownership flag.
 */
package app.reply;

public interface ReplyItem {
    long getId();

    String getAvatar();

    int getLikeCount();

    String getNickname();

    long getUserId();

    String getUsername();

    boolean isMine();
}
