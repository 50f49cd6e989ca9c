/*
 * Logout response carrying an auth token, guest id and user type.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class LogoutResp(
    val authToken: AuthToken,
    val guestId: Long,
    val userType: Int,
)
