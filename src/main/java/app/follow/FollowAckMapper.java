/*
 * Maps any non-null follow response to TRUE and drops its result, so callers learn only that the
 * call returned; a null input throws from the Kotlin null check.
 */
package app.follow;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;

public final class FollowAckMapper<T, R> implements Function<T, R> {
    public static final FollowAckMapper INSTANCE = new FollowAckMapper<>();

    @Override
    public Object apply(Object obj) {
        if (((Response) obj) != null) {
            return Boolean.TRUE;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
