/*
 * Response model carrying a single integer followStatus code for a user.
 */
package io.venti.data.follow

import androidx.annotation.Keep

@Keep
data class FollowStatusResp (
    val followStatus: Int
)
