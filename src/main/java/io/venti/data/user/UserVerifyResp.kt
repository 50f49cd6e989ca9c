/*
 * Response pairing an integer resultType with a resultMessage string.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class UserVerifyResp(
    val resultType: Int,
    val resultMessage: String,
)
