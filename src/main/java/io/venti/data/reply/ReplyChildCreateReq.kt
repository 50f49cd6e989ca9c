/*
 * Bundles a parent reply id, text and referrer list for creation.
 */
package io.venti.data.reply

import androidx.annotation.Keep

@Keep
data class ReplyChildCreateReq(
    val replyId: Long,
    val talk: String,
    val replyReferrerList: List<ReplyReferrer>
)
