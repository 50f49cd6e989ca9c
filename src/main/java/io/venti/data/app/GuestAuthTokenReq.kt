/*
 * Holds only an app token, as a single-field request value.
 */
package io.venti.data.app

import androidx.annotation.Keep

@Keep
data class GuestAuthTokenReq(val appToken: String)
