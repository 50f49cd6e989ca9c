package app.follow;

import c.b.x.Function;

import d6.r.c.Intrinsics;

import io.venti.data.Response;

/**
 * Any response becomes true, so success means only that the server replied.
 */
public final class UnfollowAckMapper<T, R> implements Function<T, R> {
    public static final UnfollowAckMapper INSTANCE = new UnfollowAckMapper<>();

    @Override
    public Object apply(Object obj) {
        if (((Response) obj) != null) {
            return Boolean.TRUE;
        }
        Intrinsics.g("it");
        throw null;
    }
}
