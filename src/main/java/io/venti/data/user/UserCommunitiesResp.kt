/*
 * Response with a mutable list of community entries, an allowMore flag and lastSeq.
 */
package io.venti.data.user

import androidx.annotation.Keep

import io.venti.data.community.CommunityMeta

@Keep
data class UserCommunitiesResp(
    val communityList: MutableList<CommunityMeta>,
    val allowMore: Boolean,
    val lastSeq: Long,
)
