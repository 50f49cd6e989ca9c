/*
 * Carries one home-screen payload: joined, browsed, owned and hot community lists, discovered
 * content with last-id cursors and allow-more flags, an optional banner, and user counters and
 * settings.
 */
package io.venti.data.common

import androidx.annotation.Keep
import io.venti.data.community.CommunityMeta
import io.venti.data.content.ContentMeta
import io.venti.data.setting.SettingPush

@Keep
data class HomeResp(
    val joinedCommunityList: List<CommunityMeta>,
    val browseCommunityList: List<CommunityMeta>,
    
    val myCommunityList: List<CommunityMeta>,
    val hotCommunityList: List<CommunityMeta>,
    val discoverContentList: List<ContentMeta>,
    
    val lastCommunityId: Long,
    val lastContentId: Long,
    
    val allowMoreCommunityList: Boolean,
    val allowMoreContentList: Boolean,
    
    val bannerImagePath: String?,
    val bannerUrl: String?,
    val bannerTitle: String?,
    
    val totalCoinAmount: Int = 0,
    val blockedCommunityCount: Int = 0,
    val unreadNotificationCount: Int = 0,
    val needNpsPopup: Boolean = false,
    val pushSetting: SettingPush?,
    val contentAllowSave: Boolean = true,
    
    val defaultProfileImage: Boolean,
    val followerCount: Int,
    val followingCount: Int,
    val upvoteCount: Int,
)
