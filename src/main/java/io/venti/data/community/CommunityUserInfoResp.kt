/*
 * Carries one member's info, an optional community, a list of content, and the allowMore and
 * lastSeq paging fields.
 */
package io.venti.data.community

import androidx.annotation.Keep

import io.venti.data.content.ContentMeta

@Keep
data class CommunityUserInfoResp(
    val communityUser: CommunityUserInfo,
    val community: CommunityMeta?,
    val contentList: List<ContentMeta>,
    val allowMore: Boolean,
    val lastSeq: Long
)
