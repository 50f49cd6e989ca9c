/*
 * Response model pairing a follow count with a follow user list.
 */
package io.venti.data.follow

import androidx.annotation.Keep

@Keep
data class FollowListResp(
    val followCount: Int,
    val followUserList: FollowUserListResp
)
