/*
 * Pairs one ReplyChildMeta with a count of child replies.
 */
package io.venti.data.reply

import androidx.annotation.Keep

@Keep
data class ReplyChildCreateResp(
    val childReply: ReplyChildMeta,
    val childReplyCount: Int
)
