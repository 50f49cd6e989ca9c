/*
 * RxJava mapping function that unwraps a follower list response to its result, cast to
 * FollowListResp. A null input fails the Kotlin parameter null check, which throws instead of
 * returning.
 */
package app.follow;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.follow.FollowListResp;

public final class FollowerListMapper<T, R> implements Function<T, R> {
    public static final FollowerListMapper INSTANCE = new FollowerListMapper<>();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (FollowListResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
