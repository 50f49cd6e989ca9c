package io.venti.data.reply

import androidx.annotation.Keep

/**
 * 댓글 목록
 */
@Keep
data class ReplyListResp(
    val allowMore: Boolean, // 추가로 조회할 댓글이 있는 지 여부
    val lastSeq: Long, // 마지막 댓글 순번
    val replyList: List<ReplyMeta>
)
