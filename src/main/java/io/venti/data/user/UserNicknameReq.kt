/*
 * Request body carrying only a new nickname string.
 */
package io.venti.data.user

import androidx.annotation.Keep

@Keep
data class UserNicknameReq(
    val nickname: String
)
