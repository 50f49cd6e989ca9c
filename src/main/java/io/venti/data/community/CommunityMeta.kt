/*
 * Holds one community's profile, membership state and counters in a form Android can pass between
 * components through a Parcel. writeToParcel writes the constructor fields in declaration order,
 * and the nested Creator reads them back in exactly that order, so adding, removing or reordering
 * a field means changing both lists together. Booleans are written as the ints 1 or 0 and read
 * back by testing for nonzero. communityDisplayMemberList is set in the class body rather than the
 * constructor and is not written, so a copy read back from a Parcel has an empty list.
 */
package io.venti.data.community

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CommunityMeta(
    val communityId: Long = 0,
    val communityName: String? = null,
    val communityAuthorityLevel: Int = 0,
    val communityType: Int = 0,
    val about: String? = null,
    val description: String? = null,
    var joined: Boolean = false,
    val roundLogoImagePath: String? = null,
    val coverImagePath: String? = null,
    val backgroundImagePath: String? = null,
    var memberCount: Int = 0,
    var contentCount: Int = 0,
    var newContent: Boolean = false,
    var shareLinkUrl: String? = "",
    val ranking: Int = 0,
    val blocked: Boolean = false,
    val popularContentCount: Int = 0,
    val joinEngageRate: Int = 0
) : Parcelable {
    companion object {
        @JvmStatic
        val EMPTY = CommunityMeta()

        @JvmField
        val CREATOR: Parcelable.Creator<CommunityMeta> = Creator()

        @JvmStatic
        fun fromId(communityId: Long): CommunityMeta {
            return CommunityMeta(communityId = communityId)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(communityId)
            writeString(communityName)
            writeInt(communityAuthorityLevel)
            writeInt(communityType)
            writeString(about)
            writeString(description)
            // The Creator reads this back with readInt() != 0, so 1 becomes true.
            writeInt(if (joined) 1 else 0)
            writeString(roundLogoImagePath)
            writeString(coverImagePath)
            writeString(backgroundImagePath)
            writeInt(memberCount)
            writeInt(contentCount)
            writeInt(if (newContent) 1 else 0)
            writeString(shareLinkUrl)
            writeInt(ranking)
            writeInt(if (blocked) 1 else 0)
            writeInt(popularContentCount)
            writeInt(joinEngageRate)
        }
    }

    override fun describeContents(): Int = 0
    val communityDisplayMemberList: List<CommunityUserInfo> = emptyList()

    class Creator : Parcelable.Creator<CommunityMeta> {
        // Arguments are positional and must match the write order. Any mismatch shifts every later
        // value into the wrong field.
        override fun createFromParcel(parcel: Parcel): CommunityMeta = CommunityMeta(
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
        )

        // The returned array has the requested size, and each slot is null.
        override fun newArray(size: Int) = arrayOfNulls<CommunityMeta>(size)
    }
}
