package app.account;

import c.b.x.Function;
import d6.r.c.Intrinsics;
import io.venti.data.Response;

/**
 * Passes every non-null Response whatever its content; a null one throws.
 */
public final class NonNullResponseFilter<T, R> implements Function<T, R> {
    public static final NonNullResponseFilter INSTANCE = new NonNullResponseFilter();

    public final Object apply(Object obj) {
        if (((Response) obj) != null) {
            return Boolean.TRUE;
        }
        Intrinsics.g("it");
        throw null;
    }
}
