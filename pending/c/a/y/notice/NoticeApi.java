package c.a.y.notice;

import c.b.r;

import h6.k0.n;
import h6.k0.o;
import h6.k0.s;

import io.venti.data.Response;
import io.venti.data.notice.NoticeCreateEditResp;
import io.venti.data.notice.NoticeCreateReq;
import io.venti.data.notice.NoticeEditReq;
import io.venti.data.notice.NoticeListResp;

/**
 * Retrofit-style endpoint set; every call goes through a client built with the current auth token
 * by NoticeRepository.
 */
public interface NoticeApi {
    /**
     * Pages by sequence number: lastSeq is the cursor and size the page length, both sent as query
     * values.
     */
    @h6.k0.f("api/v1/notice/list")
    r<Response<NoticeListResp>> getNoticeList(@s("communityId") long communityId, @s("lastSeq") long lastSeq, @s("size") int size);

    @n("api/v1/notice")
    r<Response<NoticeCreateEditResp>> createNotice(@h6.k0.a NoticeCreateReq req);

    /**
     * Deletion takes only the id as a query value, with no request body.
     */
    @h6.k0.b("api/v1/notice")
    r<Response<Object>> deleteNotice(@s("noticeId") long noticeId);

    @o("api/v1/notice")
    r<Response<NoticeCreateEditResp>> editNotice(@h6.k0.a NoticeEditReq req);
}
