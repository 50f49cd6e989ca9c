/*
 * Holds one community member's profile, counts and status codes as a Gson-mapped value, and passes
 * it between Android components through Parcel. writeToParcel and CREATOR must handle the same
 * thirteen fields in the same order. followStatus turns the stored int into an enum each time it
 * is read.
 */
package io.venti.data.community

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.account.BlockStatus
import app.community.MemberRole
import app.follow.FollowStatus

import com.google.gson.annotations.SerializedName

@Keep
data class CommunityUserInfo(
    val userId: Long,
    val blockStatus: Int = BlockStatus.NONE.code,
    val communityBlocked: Boolean = false,
    val communityAuthorityLevel: Int = MemberRole.UNKNOWN.value,
    val username: String?,
    val nickname: String,
    val userProfileImagePath: String,
    val userBio: String?,
    val followerCount: Int = 0,
    val followingCount: Int = 0,
    val contentCount: Int = 0,
    val upvoteCount: Int = 0,
    @SerializedName("followStatus")
    private val _followStatus: Int
) : Parcelable {

    // Unknown codes fall back to NONE
    val followStatus: FollowStatus
        get() {
            // Every access scans the enum entries in declaration order and returns the first entry
            // whose code matches.
            FollowStatus.values().forEach {
                if (it.code == _followStatus) {
                    return it
                }
            }
            return FollowStatus.NONE
        }
    // Written by hand in the order of the constructor (the build has no Parcelize plugin).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(userId)
            writeInt(blockStatus)
            // The flag is sent as an int: true is written as 1 and false as 0, and the reader
            // treats any nonzero value as true.
            writeInt(if (communityBlocked) 1 else 0)
            writeInt(communityAuthorityLevel)
            // username and userBio can be null, and writeString carries null through, so
            // readString returns it again.
            writeString(username)
            writeString(nickname)
            writeString(userProfileImagePath)
            writeString(userBio)
            writeInt(followerCount)
            writeInt(followingCount)
            writeInt(contentCount)
            writeInt(upvoteCount)
            // The raw int is written, not the mapped enum, so a code unknown to FollowStatus
            // survives the round trip unchanged.
            writeInt(_followStatus)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityUserInfo> = object : Parcelable.Creator<CommunityUserInfo> {
            // Arguments are positional, so their order must match writeToParcel field for field.
            // Because of the !!, a null nickname or userProfileImagePath throws here.
            override fun createFromParcel(parcel: Parcel): CommunityUserInfo = CommunityUserInfo(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<CommunityUserInfo>(size)
        }
    }
}
