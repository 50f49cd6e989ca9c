package app.community;

import c.b.r;

import h6.k0.a;
import h6.k0.f;
import h6.k0.n;
import h6.k0.o;
import h6.k0.s;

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

/**
 * Paged lists take fromSeq and size, with fromSeq as the starting sequence and size as the page
 * length.
 */
public interface CommunityApi {

    @f("api/v1/community/home/list")
    r<Response<HomeCommunityListResp>> getHomeList(
            @s("fromSeq") long fromSeq,
            @s("size") int size
    );

    @f("api/v1/community/choose/list")
    r<Response<CommunityChooseListResp>> getChooseList();

    @n("api/v1/community")
    r<Response<CommunityWriteResp>> createCommunity(
            @a CommunityCreateReq req
    );

    @o("api/v1/community")
    r<Response<CommunityWriteResp>> editCommunity(
            @a CommunityEditReq req
    );

    @n("api/v1/community/join")
    r<Response<CommunityInfoResp>> joinCommunity(
            @a CommunityReq req
    );

    @n("api/v1/community/quit")
    r<Response<CommunityInfoResp>> quitCommunity(
            @a CommunityReq req
    );

    @n("api/v1/community/user/block")
    r<Response<CommunityUserBlockResp>> blockUser(
            @a CommunityUserBlockReq req
    );

    /**
     * Unlike the other calls, the ban response is not wrapped in Response.
     */
    @n("api/v1/community/user/ban")
    r<Object> banUser(
            @a CommunityUserBanReq req
    );

    @f("api/v1/community/info")
    r<Response<CommunityInfoResp>> getCommunityInfo(
            @s("communityId") long communityId
    );

    /**
     * communityId is a boxed Long here, so a call may pass null.
     */
    @f("api/v1/community/user/info")
    r<Response<CommunityUserInfoResp>> getUserInfo(
            @s("userId") long userId,
            @s("communityId") Long communityId
    );

    @f("api/v1/community/member/list")
    r<Response<CommunityMemberListResp>> getMembers(
            @s("communityId") long communityId,
            @s("fromSeq") long fromSeq,
            @s("size") int size
    );

    /**
     * As in getUserInfo, communityId may be null.
     */
    @f("api/v2/community/user/content/list")
    r<Response<CommunityUserContentsResp>> getUserContents(
            @s("userId") long userId,
            @s("communityId") Long communityId,
            @s("fromSeq") long fromSeq,
            @s("size") int size
    );

    /**
     * contentListType takes an int code, such as a SortOrder value.
     */
    @f("api/v2/community/content/list")
    r<Response<CommunityContentsResp>> getContents(
            @s("communityId") long communityId,
            @s("fromSeq") long fromSeq,
            @s("size") int size,
            @s("contentListType") int contentListType
    );
}
