/*
 * Two validation outcomes, VALID and INVALID, with fixed int codes 0 and 1 in declaration order.
 * The Companion is created once when the enum loads and holds no members.
 */
package app.account;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ValidationResult {
    VALID(0),
    INVALID(1);
    public static final ValidationResultCompanion Companion = new ValidationResultCompanion(null);
    public final int code;

    public static final class ValidationResultCompanion {
        public ValidationResultCompanion(DefaultConstructorMarker marker) {
        }
    }

    ValidationResult(int code) {
        this.code = code;
    }
}
