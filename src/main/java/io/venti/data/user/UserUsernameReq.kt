/*
 * Request body carrying only a username string.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class UserUsernameReq(
    val username: String
)
