package app.account;

import io.venti.data.Response;

/**
 * Third copy of the map-to-TRUE mapper, kept as a distinct singleton.
 */
public final class ReturnTrueMapperC<T, R> implements c.b.x.i<T, R> {
    public static final ReturnTrueMapperC INSTANCE = new ReturnTrueMapperC();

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
