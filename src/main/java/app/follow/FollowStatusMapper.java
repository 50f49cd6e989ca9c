/*
 * RxJava mapping function that unwraps a follow status response to its result, cast to
 * FollowStatusResp. A null input fails the Kotlin parameter null check, which throws instead of
 * returning.
 */
package app.follow;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.follow.FollowStatusResp;

public final class FollowStatusMapper<T, R> implements Function<T, R> {
    public static final FollowStatusMapper INSTANCE = new FollowStatusMapper<>();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (FollowStatusResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
