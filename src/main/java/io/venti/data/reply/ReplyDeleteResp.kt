package io.venti.data.reply

import androidx.annotation.Keep

/**
 * 댓글 삭제
 */
@Keep
data class ReplyDeleteResp(
    val replyCount: Int
)
