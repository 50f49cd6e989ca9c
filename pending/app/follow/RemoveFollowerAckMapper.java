package app.follow;

import c.b.x.Function;

import d6.r.c.Intrinsics;

import io.venti.data.Response;

/**
 * Any response becomes true; a null response throws instead.
 */
public final class RemoveFollowerAckMapper<T, R> implements Function<T, R> {
    public static final RemoveFollowerAckMapper INSTANCE = new RemoveFollowerAckMapper<>();

    @Override
    public Object apply(Object obj) {
        if (((Response) obj) != null) {
            return Boolean.TRUE;
        }
        Intrinsics.g("it");
        throw null;
    }
}
