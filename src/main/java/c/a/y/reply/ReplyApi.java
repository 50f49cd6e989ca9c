/*
 * Declares the Retrofit endpoints for replies and child replies: paged listing, creation,
 * deletion, voting and reporting. Most calls emit a Response wrapper, but the child delete and the
 * report emit an untyped body.
 */
package c.a.y.reply;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

import io.venti.data.Response;
import io.venti.data.reply.ReplyChildCreateReq;
import io.venti.data.reply.ReplyChildCreateResp;
import io.venti.data.reply.ReplyChildListResp;
import io.venti.data.reply.ReplyCreateReq;
import io.venti.data.reply.ReplyCreateResp;
import io.venti.data.reply.ReplyDeleteResp;
import io.venti.data.reply.ReplyListResp;
import io.venti.data.reply.ReplyReportReq;
import io.venti.data.reply.ReplyVoteReq;
import io.venti.data.reply.ReplyVoteResp;

public interface ReplyApi {
    /**
     * Top-level replies for one content item, paged from fromSeq with replySize entries per page.
     */
    @retrofit2.http.GET("api/v1/reply/list")
    Single<Response<ReplyListResp>> listReplies(@Query("contentId") long contentId, @Query("fromSeq") long fromSeq, @Query("replySize") int replySize);

    /**
     * Child replies of one reply, paged from fromSeq in the same way, with the page size sent as
     * size.
     */
    @retrofit2.http.GET("api/v1/reply/child/list")
    Single<Response<ReplyChildListResp>> listChildReplies(@Query("replyId") long replyId, @Query("fromSeq") long fromSeq, @Query("size") int size);

    @POST("api/v1/reply/child")
    Single<Response<ReplyChildCreateResp>> createChildReply(@retrofit2.http.Body ReplyChildCreateReq replyChildCreateReq);

    /** ReplySubmitAction's name for {@link #createChildReply}. */
    default Single<Response<ReplyChildCreateResp>> createChild(ReplyChildCreateReq replyChildCreateReq) {
        return createChildReply(replyChildCreateReq);
    }

    /**
     * Emits the raw body, not a Response, so ReplyDeleteMapper cannot unwrap this result.
     */
    @retrofit2.http.DELETE("api/v1/reply/child")
    Single<Object> deleteChildReply(@Query("childReplyId") long childReplyId);

    /**
     * The path keeps its trailing slash, unlike the DELETE path below, so the request URL ends in
     * a slash.
     */
    @POST("api/v1/reply/")
    Single<Response<ReplyCreateResp>> createReply(@retrofit2.http.Body ReplyCreateReq replyCreateReq);

    /** ReplySubmitAction's name for {@link #createReply}. */
    default Single<Response<ReplyCreateResp>> create(ReplyCreateReq replyCreateReq) {
        return createReply(replyCreateReq);
    }

    @retrofit2.http.DELETE("api/v1/reply")
    Single<Response<ReplyDeleteResp>> deleteReply(@Query("replyId") long replyId);

    @POST("api/v1/reply/vote")
    Single<Response<ReplyVoteResp>> voteReply(@retrofit2.http.Body ReplyVoteReq replyVoteReq);

    /**
     * The report result is untyped, like the child delete, so callers only learn success or error.
     */
    @POST("api/v1/reply/report")
    Single<Object> reportReply(@retrofit2.http.Body ReplyReportReq replyReportReq);
}
