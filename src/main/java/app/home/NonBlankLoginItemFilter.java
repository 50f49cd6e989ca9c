/*
 * Stateless filter that passes a login item only when both its email and its code hold
 * non-whitespace text.
 */
package app.home;

import app.entercode.LoginItem;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NonBlankLoginItemFilter<T> implements Predicate {
    public static final NonBlankLoginItemFilter INSTANCE = new NonBlankLoginItemFilter<>();

    @Override
    public boolean test(Object o) {
        LoginItem it = (LoginItem) o;
        if (it == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else {
            // isBlank is true for empty or whitespace-only text, so an item with an email set and
            // a code of three spaces fails.
            return !StringsKt.isBlank(it.email) && !StringsKt.isBlank(it.code);
        }
    }
}
