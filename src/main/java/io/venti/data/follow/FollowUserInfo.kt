/*
 * User profile model for follow lists that can be parsed from the followStatus JSON key and passed
 * through Android Parcels. The raw status code stays private, and callers read it through
 * followerStatusEnum. writeToParcel and FollowUserInfoCreator must keep the same field order,
 * because a Parcel has no field names.
 */
package io.venti.data.follow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.follow.FollowStatus
import com.google.gson.annotations.SerializedName

@Keep
data class FollowUserInfo(
    val userId: Long,
    val blockStatus: Int,
    val username: String?,
    val nickname: String,
    val userProfileImagePath: String,
    val userBio: String?,

    @SerializedName("followStatus")
    private val _followerStatus: Int,

    val followerCount: Int = 0,
    val followingCount: Int = 0,
    val contentCount: Int = 0,
    val upvoteCount: Int = 0
): Parcelable {

    /**
     * Recomputed on each access by scanning FollowStatus for a matching code. Any code that
     * matches no entry becomes FollowStatus.NONE instead of failing.
     */
    val followerStatusEnum: FollowStatus
        get() = FollowStatus.values().firstOrNull {
            it.code == _followerStatus
        } ?: FollowStatus.NONE

    /**
     * Field order here is the wire format that createFromParcel reads back. Adding, removing or
     * reordering a field requires the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeInt(blockStatus)
        parcel.writeString(username)
        parcel.writeString(nickname)
        parcel.writeString(userProfileImagePath)
        parcel.writeString(userBio)
        // The raw integer is stored, not the enum, so unknown codes survive a round trip
        // unchanged.
        parcel.writeInt(_followerStatus)
        parcel.writeInt(followerCount)
        parcel.writeInt(followingCount)
        parcel.writeInt(contentCount)
        parcel.writeInt(upvoteCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowUserInfo> = FollowUserInfoCreator()
    }

    class FollowUserInfoCreator: Parcelable.Creator<FollowUserInfo> {
        /**
         * Arguments follow the writeToParcel order positionally. The last four counts are
         * therefore read from the Parcel rather than left at their zero defaults.
         */
        override fun createFromParcel(source: Parcel): FollowUserInfo {
            // nickname and userProfileImagePath are non-null, but readString returns a nullable
            // String, so a null written there throws here.
            return FollowUserInfo(
                source.readLong(),
                source.readInt(),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<FollowUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
