package app.home;

import c.b.x.Function;
import d6.Pair;
import d6.r.c.Intrinsics;

/**
 * Maps a pair to its second element as an int; the first element is dropped.
 */
public final class IntPairMapper<T, R> implements Function<T, R> {
    public static final IntPairMapper INSTANCE = new IntPairMapper<>();

    @Override
    public Object apply(Object o) {
        Pair it = (Pair) o;
        if (it == null) {
            Intrinsics.g("it");
            throw null;
        }
        return ((Number) it.second).intValue();
    }
}
