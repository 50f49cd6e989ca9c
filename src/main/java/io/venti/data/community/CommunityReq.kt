/*
 * Carries the id of the single community a request acts on.
 */
package io.venti.data.community

import androidx.annotation.Keep

@Keep
data class CommunityReq(
    val communityId: Long
)
