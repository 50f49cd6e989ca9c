package app.follow;

import c.b.r;

import h6.k0.n;
import h6.k0.s;

import io.venti.data.Response;
import io.venti.data.follow.FollowListResp;
import io.venti.data.follow.FollowReq;
import io.venti.data.follow.FollowStatusResp;

/**
 * Every call returns an Rx stream wrapped in Response; the repository maps these to their results.
 */
public interface FollowApi {
    @n("api/v1/follow")
    r<Response<Object>> follow(@h6.k0.a FollowReq followReq);

    /**
     * Takes the target user as a query parameter, not a request body.
     */
    @h6.k0.b("api/v1/follow/following")
    r<Response<Object>> unfollow(@s("targetUserId") long targetUserId);

    @h6.k0.b("api/v1/follow/follower")
    r<Response<Object>> removeFollower(@s("targetUserId") long targetUserId);

    @h6.k0.f("api/v1/follow/status")
    r<Response<FollowStatusResp>> getFollowStatus(@s("targetUserId") long targetUserId);

    /**
     * Paged from fromSeq with up to size entries; the follower list below uses the same scheme.
     */
    @h6.k0.f("api/v1/follow/following/user/list")
    r<Response<FollowListResp>> getFollowingList(
        @s("userId") long userId,
        @s("fromSeq") long fromSeq,
        @s("size") int size);

    @h6.k0.f("api/v1/follow/follower/user/list")
    r<Response<FollowListResp>> getFollowerList(
        @s("userId") long userId,
        @s("fromSeq") long fromSeq,
        @s("size") int size);

}
