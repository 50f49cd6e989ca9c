/*
 * Community member roles, each holding an int code in value: UNKNOWN 0, NORMAL 1, LEADER 2.
 */
package app.community;

public enum MemberRole {
    UNKNOWN(0),
    NORMAL(1),
    LEADER(2);

    public static final Companion Companion = new Companion();
    public final int value;

    MemberRole(int value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
