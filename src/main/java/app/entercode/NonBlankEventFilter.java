/*
 * A stateless predicate that passes only EnterCode events whose email is not blank, meaning not
 * empty or whitespace only.
 */
package app.entercode;

public final class NonBlankEventFilter<T> implements io.reactivex.functions.Predicate {
    public static final NonBlankEventFilter INSTANCE = new NonBlankEventFilter<>();

    @Override
    public boolean test(Object o) {
        EnterCode enterCode = (EnterCode) o;
        return !kotlin.text.StringsKt.isBlank(enterCode.email);
    }
}
