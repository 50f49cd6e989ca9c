/*
 * Holds ContentMeta items with an allowMore flag, lastSeq value and list type.
 */
package io.venti.data.community

import androidx.annotation.Keep
import io.venti.data.content.ContentMeta

@Keep
data class CommunityContentsResp(val contentList: List<ContentMeta>, val allowMore: Boolean,
                                 val lastSeq: Long, val contentListType: Int)
