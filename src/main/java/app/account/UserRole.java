/*
 * Account roles, each pairing a numeric code (GUEST 0, USER 1, ADMIN 2) with a text label; leaving
 * an account stores GUEST's code as the new user type.
 */
package app.account;

public enum UserRole {
    GUEST(0, "guest"),
    USER(1, "user"),
    ADMIN(2, "admin");
    
    public static final Companion COMPANION = new Companion(null);
    public final int code;
    public final String label;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    private UserRole(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
