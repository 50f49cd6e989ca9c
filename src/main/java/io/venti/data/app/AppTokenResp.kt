/*
 * Carries an app token, an AuthToken, guest and user ids, and an integer user type.
 */
package io.venti.data.app

import androidx.annotation.Keep
import io.venti.data.user.AuthToken

@Keep
data class AppTokenResp(
    val appToken: String,
    val authToken: AuthToken,
    val guestId: Long,
    val userId: Long,
    val userType: Int
)
