/*
 * Carries the email address for which a code is generated.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class GenerateCodeReq(val email: String)
