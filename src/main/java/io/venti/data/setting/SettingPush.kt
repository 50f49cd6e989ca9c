/*
 * Holds six on/off flags, one for each kind of push notification the user can enable.
 */
package io.venti.data.setting

import androidx.annotation.Keep

@Keep
data class SettingPush(
    val responseVotePush: Boolean,
    val responseReplyPush: Boolean,
    val communityNewContentPush: Boolean,
    val popularContentPush: Boolean,
    val newFollowerPush: Boolean,
    val followingUserNewContentPush: Boolean
)
