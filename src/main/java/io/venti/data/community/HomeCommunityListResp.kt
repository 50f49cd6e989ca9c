/*
 * Groups the browse, joined and own community lists into one response, with the allowMore and
 * lastSeq paging fields.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class HomeCommunityListResp(
    val allowMore: Boolean,
    val lastSeq: Long,
    val browseCommunityList: List<CommunityMeta>,
    val joinedCommunityList: List<CommunityMeta>,
    val myCommunityList: List<CommunityMeta>
)
