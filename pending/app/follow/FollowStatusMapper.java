package app.follow;

import c.b.x.Function;

import d6.r.c.Intrinsics;

import io.venti.data.Response;
import io.venti.data.follow.FollowStatusResp;

/**
 * Returns only the result field of the response, which may itself be null.
 */
public final class FollowStatusMapper<T, R> implements Function<T, R> {
    public static final FollowStatusMapper INSTANCE = new FollowStatusMapper<>();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (FollowStatusResp) response.getResult();
        }
        Intrinsics.g("it");
        throw null;
    }
}
