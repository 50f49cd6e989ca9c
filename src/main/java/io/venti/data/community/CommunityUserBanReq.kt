/*
 * Pairs a user id with a community id for a ban request.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class CommunityUserBanReq(
    val userId: Long,
    val communityId: Long
)
