/*
 * Holds an access token and its refresh token, and converts the pair to and from one string so a
 * Preference<AuthToken> can store it.
 */
package io.venti.data.user

import android.text.TextUtils

import androidx.annotation.Keep

import com.f2prateek.rx.preferences2.Preference

@Keep
data class AuthToken(
    val token: String = "",
    val refreshToken: String = ""
) {
    companion object {
        @JvmField
        val EMPTY = AuthToken()

        // Stored as "token,refreshToken"; the empty token is stored as an empty string.
        @JvmField
        val CONVERTER = object : Preference.Converter<AuthToken> {

            // Reverses serialize: "abc,def" splits into ["abc", "def"], which gives
            // AuthToken("abc", "def").
            override fun deserialize(serialized: String): AuthToken {
                return if (TextUtils.isEmpty(serialized)) {
                    EMPTY
                } else {
                    val token = TextUtils.split(serialized, ",")
                    AuthToken(token[0], token[1])
                }
            }

            override fun serialize(value: AuthToken): String {
                // Data-class equality compares both fields, so any token equal to EMPTY, not only
                // that instance, is written as the empty string.
                return if (value == EMPTY) {
                    ""
                } else {
                    TextUtils.join(",", arrayOf(value.token, value.refreshToken))
                }
            }
        }
    }
}
