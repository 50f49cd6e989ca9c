/*
 * Holds a notice list together with an allowMore flag and lastSeq value.
 */
package io.venti.data.notice

import androidx.annotation.Keep

@Keep
data class NoticeListResp(
    val allowMore: Boolean,
    val lastSeq: Long,
    val noticeList: List<NoticeMeta>
)
