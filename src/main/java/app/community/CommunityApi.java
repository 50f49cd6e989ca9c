/*
 * Retrofit declarations for the community calls: home and choose lists, creating and editing a
 * community, joining, quitting, blocking and banning, plus info, member and content lookups. Each
 * returns one emission through a Single. All but banUser wrap their payload in Response, which the
 * mappers in this package unwrap. List endpoints page by fromSeq and size. No path has a leading
 * slash, so Retrofit resolves each against the base URL's path.
 */
package app.community;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import io.venti.data.Response;
import io.venti.data.community.CommunityChooseListResp;
import io.venti.data.community.CommunityContentsResp;
import io.venti.data.community.CommunityCreateReq;
import io.venti.data.community.CommunityEditReq;
import io.venti.data.community.CommunityInfoResp;
import io.venti.data.community.CommunityMemberListResp;
import io.venti.data.community.CommunityReq;
import io.venti.data.community.CommunityUserBanReq;
import io.venti.data.community.CommunityUserBlockReq;
import io.venti.data.community.CommunityUserBlockResp;
import io.venti.data.community.CommunityUserContentsResp;
import io.venti.data.community.CommunityUserInfoResp;
import io.venti.data.community.CommunityWriteResp;
import io.venti.data.community.HomeCommunityListResp;

public interface CommunityApi {

    /**
     * Paging pair; as primitives, both are always sent as query parameters.
     */
    @GET("api/v1/community/home/list")
    Single<Response<HomeCommunityListResp>> getHomeList(
            @Query("fromSeq") long fromSeq,
            @Query("size") int size
    );

    @GET("api/v1/community/choose/list")
    Single<Response<CommunityChooseListResp>> getChooseList();

    @POST("api/v1/community")
    Single<Response<CommunityWriteResp>> createCommunity(
            @Body CommunityCreateReq req
    );

    /**
     * Same path as createCommunity; PUT with an edit request edits, POST with a create request
     * creates.
     */
    @PUT("api/v1/community")
    Single<Response<CommunityWriteResp>> editCommunity(
            @Body CommunityEditReq req
    );

    /**
     * Join and quit share one request type and both reply with community info.
     */
    @POST("api/v1/community/join")
    Single<Response<CommunityInfoResp>> joinCommunity(
            @Body CommunityReq req
    );

    @POST("api/v1/community/quit")
    Single<Response<CommunityInfoResp>> quitCommunity(
            @Body CommunityReq req
    );

    @POST("api/v1/community/user/block")
    Single<Response<CommunityUserBlockResp>> blockUser(
            @Body CommunityUserBlockReq req
    );

    /**
     * Returns the raw body as Object rather than a Response wrapper, so the Response mappers do
     * not apply.
     */
    @POST("api/v1/community/user/ban")
    Single<Object> banUser(
            @Body CommunityUserBanReq req
    );

    @GET("api/v1/community/info")
    Single<Response<CommunityInfoResp>> getCommunityInfo(
            @Query("communityId") long communityId
    );

    /**
     * communityId is a boxed Long; Retrofit leaves out a query parameter whose value is null, so
     * passing null sends only userId.
     */
    @GET("api/v1/community/user/info")
    Single<Response<CommunityUserInfoResp>> getUserInfo(
            @Query("userId") long userId,
            @Query("communityId") Long communityId
    );

    @GET("api/v1/community/member/list")
    Single<Response<CommunityMemberListResp>> getMembers(
            @Query("communityId") long communityId,
            @Query("fromSeq") long fromSeq,
            @Query("size") int size
    );

    /**
     * communityId may be null and is then left out of the query, as in getUserInfo.
     */
    @GET("api/v2/community/user/content/list")
    Single<Response<CommunityUserContentsResp>> getUserContents(
            @Query("userId") long userId,
            @Query("communityId") Long communityId,
            @Query("fromSeq") long fromSeq,
            @Query("size") int size
    );

    /**
     * Unlike getUserContents, communityId here is primitive and always sent.
     */
    @GET("api/v2/community/content/list")
    Single<Response<CommunityContentsResp>> getContents(
            @Query("communityId") long communityId,
            @Query("fromSeq") long fromSeq,
            @Query("size") int size,
            @Query("contentListType") int contentListType
    );
}
