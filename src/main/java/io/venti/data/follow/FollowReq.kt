/*
 * Request body naming the target user by id as targetUserId.
 */
package io.venti.data.follow

import androidx.annotation.Keep

@Keep
data class FollowReq(
    val targetUserId: Long,
)
