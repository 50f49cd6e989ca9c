/*
 * Request body carrying only a profile image path string.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class UserProfileReq(
    val userProfileImagePath: String
)
