/*
 * Holds just one AuthToken, and @Keep stops code shrinking from removing or renaming it.
 */
package io.venti.data.app

import androidx.annotation.Keep
import io.venti.data.user.AuthToken

@Keep
data class RefreshAuthTokenResp(val authToken:AuthToken)
