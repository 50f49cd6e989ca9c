/*
 * Identifies a user by numeric id and role, with a Preference converter that turns keys into
 * comma-joined strings and back.
 */
package io.venti.data.user

import android.text.TextUtils

import androidx.annotation.Keep

import app.account.UserRole

import com.f2prateek.rx.preferences2.Preference

@Keep
data class UserKey(val id: Long, val userType: UserRole) {
    companion object {
        @JvmField
        val EMPTY = UserKey(0, UserRole.GUEST)

        // Stored as "<id>,<userType code>"; an empty string stands for EMPTY
        @JvmField
        val CONVERTER = object: Preference.Converter<UserKey> {
            override fun deserialize(serialized: String): UserKey {
                return if (!TextUtils.isEmpty(serialized)) {
                    val tokens = TextUtils.split(serialized, ",")
                    // For example, "42,1" gives id 42 and the role with code 1; a string with no
                    // comma throws at tokens[1], and a non-numeric id throws
                    // NumberFormatException.
                    val id: Long = tokens[0].toLong()
                    // An unknown role code falls back to GUEST instead of throwing.
                    val type:UserRole = UserRole.values().find {
                        it.code == tokens[1].toInt()
                    } ?: UserRole.GUEST
                    UserKey(id, type)
                } else {
                    EMPTY
                }
            }

            override fun serialize(value: UserKey): String {
                // Data-class equality means any key with id 0 and role GUEST is written as an
                // empty string.
                return if (value == EMPTY) {
                    ""
                } else {
                    val token = arrayOf(
                        value.id.toString(),
                        value.userType.code.toString()
                    )
                    TextUtils.join(",", token)
                }
            }
        }
    }

    val isUser:Boolean
        get() {
            return userType != UserRole.GUEST
        }
    val isGuest:Boolean
        get() {
            return userType == UserRole.GUEST
        }

    /**
     * For example, id 42 with role code 1 gives "42_1".
     */
    val compositeKey:String
        get() {
            return "$id"+"_"+userType.code
        }
}
