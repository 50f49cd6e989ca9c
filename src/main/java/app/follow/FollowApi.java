/*
 * Retrofit declaration of the follow endpoints: follow by request body, unfollow and remove
 * follower by target user, a status lookup, and the following and follower lists paged by starting
 * sequence and size. Each call answers with one Single wrapping a Response.
 */
package app.follow;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

import io.venti.data.Response;
import io.venti.data.follow.FollowListResp;
import io.venti.data.follow.FollowReq;
import io.venti.data.follow.FollowStatusResp;

public interface FollowApi {
    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL's
     * path, unlike the notification list path, which starts at the host root.
     */
    @POST("api/v1/follow")
    Single<Response<Object>> follow(@retrofit2.http.Body FollowReq followReq);

    @retrofit2.http.DELETE("api/v1/follow/following")
    Single<Response<Object>> unfollow(@Query("targetUserId") long targetUserId);

    @retrofit2.http.DELETE("api/v1/follow/follower")
    Single<Response<Object>> removeFollower(@Query("targetUserId") long targetUserId);

    @retrofit2.http.GET("api/v1/follow/status")
    Single<Response<FollowStatusResp>> getFollowStatus(@Query("targetUserId") long targetUserId);

    @retrofit2.http.GET("api/v1/follow/following/user/list")
    Single<Response<FollowListResp>> getFollowingList(
        @Query("userId") long userId,
        @Query("fromSeq") long fromSeq,
        @Query("size") int size);

    @retrofit2.http.GET("api/v1/follow/follower/user/list")
    Single<Response<FollowListResp>> getFollowerList(
        @Query("userId") long userId,
        @Query("fromSeq") long fromSeq,
        @Query("size") int size);

}
