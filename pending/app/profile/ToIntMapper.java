package app.profile;

import c.b.x.Function;
import d6.Pair;
import d6.r.c.Intrinsics;

/**
 * Takes a Pair and keeps only its second element as an Integer.
 */
public final class ToIntMapper<T, R> implements Function<T, R> {
    public static final ToIntMapper INSTANCE = new ToIntMapper();

    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        if (pair != null) {
            // The value goes through Number, so any numeric type works; longs outside int range
            // wrap.
            return Integer.valueOf(((Number) pair.second).intValue());
        }
        Intrinsics.g("it");
        throw null;
    }
}
