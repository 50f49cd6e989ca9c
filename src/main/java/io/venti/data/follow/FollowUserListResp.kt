/*
 * Response model holding follow users plus the allowMore flag and lastSeq value.
 */
package io.venti.data.follow

import androidx.annotation.Keep

@Keep
data class FollowUserListResp(
    val userList: List<FollowUserInfo>,
    val allowMore: Boolean,
    val lastSeq: Long
)
