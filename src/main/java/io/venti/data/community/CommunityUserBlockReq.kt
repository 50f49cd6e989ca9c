/*
 * Carries a user id with an int code for the block action.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class CommunityUserBlockReq(
    val userId: Long,
    val blockActionType: Int
)
