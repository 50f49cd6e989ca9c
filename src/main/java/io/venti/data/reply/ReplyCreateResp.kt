package io.venti.data.reply

import androidx.annotation.Keep

/**
 * 댓글 생성
 */
@Keep
data class ReplyCreateResp(
    val reply: ReplyMeta,
    val replyCount: Int
)
