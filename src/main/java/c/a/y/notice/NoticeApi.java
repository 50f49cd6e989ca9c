/*
 * Declares the Retrofit endpoints for listing, creating, deleting and editing notices. Each call
 * returns a Single that emits one Response-wrapped body or an error.
 */
package c.a.y.notice;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import io.venti.data.Response;
import io.venti.data.notice.NoticeCreateEditResp;
import io.venti.data.notice.NoticeCreateReq;
import io.venti.data.notice.NoticeEditReq;
import io.venti.data.notice.NoticeListResp;

public interface NoticeApi {
    /**
     * Pages with a cursor: the query string carries the community id, the lastSeq position and the
     * page size.
     */
    @retrofit2.http.GET("api/v1/notice/list")
    Single<Response<NoticeListResp>> getNoticeList(@Query("communityId") long communityId, @Query("lastSeq") long lastSeq, @Query("size") int size);

    @POST("api/v1/notice")
    Single<Response<NoticeCreateEditResp>> createNotice(@retrofit2.http.Body NoticeCreateReq req);

    @retrofit2.http.DELETE("api/v1/notice")
    Single<Response<Object>> deleteNotice(@Query("noticeId") long noticeId);

    @PUT("api/v1/notice")
    Single<Response<NoticeCreateEditResp>> editNotice(@retrofit2.http.Body NoticeEditReq req);
}
