/*
 * Response model holding content entries plus the allowMore flag and lastSeq value.
 */
package io.venti.data.content

import androidx.annotation.Keep

@Keep
data class DiscoverResp(
    val contentList: List<ContentMeta>,
    val allowMore: Boolean,
    val lastSeq: Long
)
