package app.home;

import app.entercode.LoginItem;
import c.b.x.Predicate;
import d6.r.c.Intrinsics;
import d6.w.StringsKt;

public final class NonBlankLoginItemFilter<T> implements Predicate {
    public static final NonBlankLoginItemFilter INSTANCE = new NonBlankLoginItemFilter<>();

    @Override
    public boolean test(Object o) {
        LoginItem it = (LoginItem) o;
        if (it == null) {
            Intrinsics.g("it");
            throw null;
        } else {
            // Both email and password must contain non-whitespace characters; either blank drops
            // the item.
            return !StringsKt.i(it.email) && !StringsKt.i(it.password);
        }
    }
}
