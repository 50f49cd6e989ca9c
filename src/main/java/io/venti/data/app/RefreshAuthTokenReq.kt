/*
 * Wraps a single refresh token string as a request value.
 */
package io.venti.data.app

import androidx.annotation.Keep

@Keep
data class RefreshAuthTokenReq(val refreshToken:String)
