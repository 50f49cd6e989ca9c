/*
 * Pairs an AuthToken with a numeric guest id.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class LeaveResp(val authToken: AuthToken, val guestId: Long)
