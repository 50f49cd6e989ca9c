/*
 * Carries an auth token, two nickname regex strings, update details, user type and nickname.
 */
package io.venti.data.common

import androidx.annotation.Keep
import io.venti.data.user.AuthToken

@Keep
data class ReadyResp(val authToken: AuthToken, val nicknameLengthRuleRegex: String, val nicknameRuleRegex: String,
                     val update: ReadyUpdate, val userType: Int, val userNickname: String)
