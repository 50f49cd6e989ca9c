/*
 * Request body carrying a notice's id and its replacement text.
 */
package io.venti.data.notice

import androidx.annotation.Keep

@Keep
data class NoticeEditReq(
    val noticeId: Long,
    val noticeContent: String
)
