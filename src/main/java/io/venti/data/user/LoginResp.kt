/*
 * Bundles a login result: a new-user flag, user id and type, auth token, both names and the user's
 * communities.
 */
package io.venti.data.user

import androidx.annotation.Keep

import io.venti.data.community.CommunityMeta

@Keep
data class LoginResp(
    val newUser: Boolean,
    val userId: Long,
    val authToken: AuthToken,
    val userType: Int,
    val nickname: String,
    val username: String,
    val myCommunityList: List<CommunityMeta>
)
