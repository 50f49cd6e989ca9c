/*
 * Has the same five fields as AppTokenResp: two tokens, guest and user ids, and user type.
 */
package io.venti.data.app

import androidx.annotation.Keep
import io.venti.data.user.AuthToken

@Keep
data class GuestAuthTokenResp(
    val appToken: String,
    val authToken: AuthToken,
    val guestId: Long,
    val userId: Long,
    val userType: Int
)
