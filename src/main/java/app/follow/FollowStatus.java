/*
 * Follow relation states paired with codes 0 to 3 in declaration order; the companion object holds
 * no members.
 */
package app.follow;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum FollowStatus {
    NONE(0),
    FOLLOWING(1),
    FOLLOWED(2),
    MUTUAL_FOLLOW(3);

    public static final Companion Companion = new Companion(null);
    public final int code;

    FollowStatus(int code) {
        this.code = code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
