/*
 * Two transaction kinds, SAVE and WITHDRAW, with fixed int codes 0 and 1 in declaration order. The
 * Companion is created once when the enum loads and holds no members.
 */
package app.account;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TransactionType {

    SAVE(0),
    WITHDRAW(1);
    public static final TransactionTypeCompanion Companion = new TransactionTypeCompanion(null);
    public final int code;

    public static final class TransactionTypeCompanion {
        public TransactionTypeCompanion(DefaultConstructorMarker marker) {
        }
    }

    TransactionType(int code) {
        this.code = code;
    }
}
