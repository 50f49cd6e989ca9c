package app.follow;

import c.b.x.Function;

import d6.r.c.Intrinsics;

import io.venti.data.Response;

/**
 * Turns any non-null response into true; a null one throws.
 */
public final class FollowAckMapper<T, R> implements Function<T, R> {
    public static final FollowAckMapper INSTANCE = new FollowAckMapper<>();

    @Override
    public Object apply(Object obj) {
        if (((Response) obj) != null) {
            return Boolean.TRUE;
        }
        Intrinsics.g("it");
        throw null;
    }
}
