/*
 * Maps any non-null unfollow response to TRUE and drops its result, so callers learn only that the
 * call returned; a null input throws.
 */
package app.follow;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;

public final class UnfollowAckMapper<T, R> implements Function<T, R> {
    public static final UnfollowAckMapper INSTANCE = new UnfollowAckMapper<>();

    @Override
    public Object apply(Object obj) {
        if (((Response) obj) != null) {
            return Boolean.TRUE;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
