/*
 * Request body pairing an integer amount with a phone number string.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class WithdrawReq(
    val amount: Int,
    val phoneNumber: String
)
