/*
 * Request body naming the community and text for a new notice.
 */
package io.venti.data.notice

import androidx.annotation.Keep

@Keep
data class NoticeCreateReq(
    val communityId: Long,
    val noticeContent: String
)
