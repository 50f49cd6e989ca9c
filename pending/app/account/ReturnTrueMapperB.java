package app.account;

import io.venti.data.Response;

/**
 * Same behaviour as ReturnTrueMapperA: non-null Response becomes TRUE, null throws.
 */
public final class ReturnTrueMapperB<T, R> implements c.b.x.i<T, R> {
    public static final ReturnTrueMapperB INSTANCE = new ReturnTrueMapperB();

    @Override
    public final Object apply(Object o) {
        Response it = (Response) o;
        if (it != null) {
            return Boolean.TRUE;
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
