/*
 * Response carrying back a single profile image path string.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class UserProfileResp(
    val userProfileImagePath: String
)
