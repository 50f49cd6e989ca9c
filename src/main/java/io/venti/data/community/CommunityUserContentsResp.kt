/*
 * Holds a list of ContentMeta items, returned with an allowMore flag and a lastSeq value.
 */
package io.venti.data.community

import androidx.annotation.Keep
import io.venti.data.content.ContentMeta

@Keep
data class CommunityUserContentsResp(
    val allowMore: Boolean,
    val contentList: List<ContentMeta>,
    val lastSeq: Long,
)
