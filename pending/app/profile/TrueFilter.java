package app.profile;

import c.b.x.Predicate;
import d6.r.c.Intrinsics;

/**
 * Passes only true values; a null value throws instead of being treated as false.
 */
public final class TrueFilter<T> implements Predicate {
    public static final TrueFilter INSTANCE = new TrueFilter();

    @Override
    public boolean a(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return bool.booleanValue();
        }
        Intrinsics.g("it");
        throw null;
    }
}
