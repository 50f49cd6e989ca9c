/*
 * Maps any non-null remove-follower response to TRUE and drops its result, so callers learn only
 * that the call returned; a null input throws.
 */
package app.follow;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;

public final class RemoveFollowerAckMapper<T, R> implements Function<T, R> {
    public static final RemoveFollowerAckMapper INSTANCE = new RemoveFollowerAckMapper<>();

    @Override
    public Object apply(Object obj) {
        if (((Response) obj) != null) {
            return Boolean.TRUE;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
