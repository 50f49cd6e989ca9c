/*
 * Request body carrying a single bio string.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class UserBioReq(
    val bio: String,
)
