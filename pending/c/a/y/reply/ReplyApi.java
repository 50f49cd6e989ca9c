package c.a.y.reply;

import c.b.r;

import h6.k0.n;
import h6.k0.s;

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

/**
 * Reply endpoints; top-level and child replies use separate paths and ids.
 */
public interface ReplyApi {
    /**
     * Pages from fromSeq, with replySize as the page length.
     */
    @h6.k0.f("api/v1/reply/list")
    r<Response<ReplyListResp>> listReplies(@s("contentId") long contentId, @s("fromSeq") long fromSeq, @s("replySize") int replySize);

    /**
     * Child replies of one reply page the same way, with the page length named size.
     */
    @h6.k0.f("api/v1/reply/child/list")
    r<Response<ReplyChildListResp>> listChildReplies(@s("replyId") long replyId, @s("fromSeq") long fromSeq, @s("size") int size);

    @n("api/v1/reply/child")
    r<Response<ReplyChildCreateResp>> createChildReply(@h6.k0.a ReplyChildCreateReq replyChildCreateReq);

    /**
     * Returns an untyped body with no Response envelope, unlike deleteReply.
     */
    @h6.k0.b("api/v1/reply/child")
    r<Object> deleteChildReply(@s("childReplyId") long childReplyId);

    /**
     * The path keeps its trailing slash, unlike the other reply paths.
     */
    @n("api/v1/reply/")
    r<Response<ReplyCreateResp>> createReply(@h6.k0.a ReplyCreateReq replyCreateReq);

    @h6.k0.b("api/v1/reply")
    r<Response<ReplyDeleteResp>> deleteReply(@s("replyId") long replyId);

    @n("api/v1/reply/vote")
    r<Response<ReplyVoteResp>> voteReply(@h6.k0.a ReplyVoteReq replyVoteReq);

    @n("api/v1/reply/report")
    r<Object> reportReply(@h6.k0.a ReplyReportReq replyReportReq);
}
