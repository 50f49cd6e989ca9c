/*
 * Bundles one community's metadata and moderator with an optional member list, optional join
 * content, a recommend type and a new-notice flag.
 */
package io.venti.data.community

import androidx.annotation.Keep
import io.venti.data.content.ContentMeta

/**
 * Member list and join content are nullable, so readers must handle their absence;
 * communityRecommendType falls back to 0 when omitted.
 */
@Keep
data class CommunityInfoResp(
    val community: CommunityMeta,
    val communityModerator: CommunityUserInfo,
    val communityMemberList: List<CommunityUserInfo>?,
    val joinEngageContent: ContentMeta?,
    val communityRecommendType: Int = 0,
    val newNotice: Boolean
)
