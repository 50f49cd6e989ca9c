package app.follow;

import c.b.x.Function;

import d6.r.c.Intrinsics;

import io.venti.data.Response;
import io.venti.data.follow.FollowListResp;

/**
 * Unwraps the follower list from the response; a null response throws.
 */
public final class FollowerListMapper<T, R> implements Function<T, R> {
    public static final FollowerListMapper INSTANCE = new FollowerListMapper<>();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (FollowListResp) response.getResult();
        }
        Intrinsics.g("it");
        throw null;
    }
}
