package app.home;

import c.b.x.Predicate;
import d6.r.c.Intrinsics;

/**
 * Passes only true values; false is filtered and null throws.
 */
public final class TrueValueFilter<T> implements Predicate {
    public static final TrueValueFilter INSTANCE = new TrueValueFilter<>();

    @Override
    public boolean test(Object o) {
        Boolean it = (Boolean) o;
        if (it == null) {
            Intrinsics.g("it");
            throw null;
        }
        return it;
    }
}
