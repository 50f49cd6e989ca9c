/*
 * Describes one child reply and moves it through an Android Parcel by hand-written serialization.
 * writeToParcel writes the fields in a fixed order, and ParcelCreator.createFromParcel reads them
 * back in that same order, so any field change must be made in both places. The referrer list
 * travels as a count followed by each ReplyReferrer's own parcel data. The companion CREATOR
 * exposes the creator as the static field that Parcelable readers require.
 */
package io.venti.data.reply

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.community.MemberRole

@Keep
data class ReplyChildMeta(
    val replyId: Long,
    val parentReplyId: Long,
    val userId: Long,
    val userProfileImagePath: String = "",
    val nickname: String,
    val username: String,
    val replyReferrerList: List<ReplyReferrer> = listOf(),
    val talk: String = "",
    val modificationRightType: Int = 0,
    val isContentOwner: Boolean = false,
    val isChildReplyOwner: Boolean = false,
    val isReplyOwner: Boolean = false,
    val createdAt: Long = 0L,
    var upvoteCount: Int = 0,
    var upvoted: Boolean = false,
    var ownerCommunityAuthorityLevel: Int = MemberRole.UNKNOWN.value
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(replyId)
        parcel.writeLong(parentReplyId)
        parcel.writeLong(userId)
        parcel.writeString(userProfileImagePath)
        parcel.writeString(nickname)
        parcel.writeString(username)
        // The size prefix tells the reader how many referrer records follow; two referrers write
        // 2, then two records.
        parcel.writeInt(replyReferrerList.size)
        replyReferrerList.forEach { referrer ->
            referrer.writeToParcel(parcel, 0)
        }
        parcel.writeString(talk)
        parcel.writeInt(modificationRightType)
        // Booleans are stored as ints 1 or 0 and read back as != 0.
        parcel.writeInt(if (isContentOwner) 1 else 0)
        parcel.writeInt(if (isChildReplyOwner) 1 else 0)
        parcel.writeInt(if (isReplyOwner) 1 else 0)
        parcel.writeLong(createdAt)
        parcel.writeInt(upvoteCount)
        parcel.writeInt(if (upvoted) 1 else 0)
        parcel.writeInt(ownerCommunityAuthorityLevel)
    }

    class ParcelCreator: Parcelable.Creator<ReplyChildMeta> {
        override fun createFromParcel(parcel: Parcel): ReplyChildMeta {
            // Arguments are evaluated in written order, so each read consumes the next value
            // exactly as writeToParcel laid it out.
            return ReplyChildMeta(
                replyId = parcel.readLong(),
                parentReplyId = parcel.readLong(),
                userId = parcel.readLong(),
                userProfileImagePath = parcel.readString()!!,
                nickname = parcel.readString()!!,
                username = parcel.readString()!!,
                replyReferrerList = ArrayList<ReplyReferrer>().apply {
                    // Reads the count written before the referrers; a mismatch would shift every
                    // later field.
                    val semiCount = parcel.readInt()
                    repeat(semiCount) { _ ->
                        add(ReplyReferrer.CREATOR.createFromParcel(parcel))
                    }
                },
                talk = parcel.readString()!!,
                modificationRightType = parcel.readInt(),
                isContentOwner = parcel.readInt() != 0,
                isChildReplyOwner = parcel.readInt() != 0,
                isReplyOwner = parcel.readInt() != 0,
                createdAt = parcel.readLong(),
                upvoteCount = parcel.readInt(),
                upvoted = parcel.readInt() != 0,
                ownerCommunityAuthorityLevel = parcel.readInt()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ReplyChildMeta?> {
            val arr: Array<ReplyChildMeta?> = arrayOfNulls(size)
            return arr
        }

    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

    }
}
