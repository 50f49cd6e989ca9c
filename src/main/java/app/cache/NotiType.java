/*
 * Notification kinds, each paired with an integer code: NONE is -1, ANY is 0, and the specific
 * kinds run from 1 to 9 in declaration order. The companion object holds no members.
 */
package app.cache;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum NotiType {
    NONE(-1),
    ANY(0),
    PUBLISH(1),
    LIKE(2),
    REPLY(3),
    CHILD_REPLY(4),
    REPLY_LIKE(5),
    NOTICE(6),
    NEW_FOLLOWER(7),
    UPVOTE_REACH(8),
    FOLLOW_NEW_CONTENT(9);

    public static final Companion Companion = new Companion(null);
    public final int code;

    NotiType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
