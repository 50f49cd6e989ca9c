/*
 * Pairs an email address with the login code given for it.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class LoginReq(
    val email: String,
    val loginCode: String
)
