/*
 * Identifies a social login by type and external id; the email may be null.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class LoginSocialReq(
    val email: String?,
    val loginType: String,
    val snsId: String
)
