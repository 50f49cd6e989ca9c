/*
 * Holds a ReplyChildMeta list with allowMore and lastSeq values.
 */
package io.venti.data.reply

import androidx.annotation.Keep

@Keep
data class ReplyChildListResp(
    val allowMore: Boolean,
    val lastSeq: Long,
    val childReplyList: List<ReplyChildMeta>
)
