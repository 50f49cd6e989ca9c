/*
 * Holds one user's profile: nickname, username, bio, image path, a content-save flag, content and
 * community metadata lists, and several counts.
 */
package io.venti.data.user

import androidx.annotation.Keep
import io.venti.data.community.CommunityMeta
import io.venti.data.content.ContentMeta

@Keep
data class UserMyResp(
    val contentList: List<ContentMeta>,
    val myCommunityList: List<CommunityMeta>,
    val myContentCount: Int,
    val nickname: String,
    val contentAllowSave: Boolean,
    val username: String,
    val userProfileImagePath: String,
    val userBio: String?,
    val defaultProfile: Boolean? = false,
    val followerCount: Int = 0,
    val followingCount: Int = 0,
    val upvoteCount: Int = 0,
    val contentCount: Int = 0
)
