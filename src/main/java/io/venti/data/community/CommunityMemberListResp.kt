/*
 * Holds one page of community members with the same two paging fields as the community list.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class CommunityMemberListResp(
    val allowMore: Boolean,
    val lastSeq: Long,
    val communityUserList: List<CommunityUserInfo>
)
