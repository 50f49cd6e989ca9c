package app.account;

import io.venti.data.Response;

/**
 * Maps any non-null Response to TRUE, discarding its result payload.
 */
public final class ReturnTrueMapperA<T, R> implements c.b.x.i<T, R> {
    public static final ReturnTrueMapperA INSTANCE = new ReturnTrueMapperA();

    @Override
    public final Object apply(Object o) {
        Response it = (Response) o;
        if (it != null) {
            return Boolean.TRUE;
        }
        // A null response is rejected through this check, then the method throws.
        d6.r.c.g.g("it");
        throw null;
    }
}
