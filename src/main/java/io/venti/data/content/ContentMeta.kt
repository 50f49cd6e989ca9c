/*
 * Content record read by Gson and passed between screens as a Parcelable. The enum-backed fields
 * keep their wire codes as raw ints under the wire names and are exposed through computed
 * properties. Each property scans values() on every read, so an unknown code maps to a default
 * instead of failing the parse. The Parcelable code is written by hand: writeToParcel and CREATOR
 * list the 29 fields in the same order with the same types. Adding a field means editing both, in
 * constructor order. The vote counts, vote flags and description are var so screens can update
 * them in place.
 */
package io.venti.data.content

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.content.ContentEditPermission
import app.content.ContentType
import app.content.ContentVisibility
import com.google.gson.annotations.SerializedName

/**
 * One content (video) as the content lists and the content page read it; the shape follows its
 * callers (ContentEndActivity builds one from a content id alone, the rest defaulted). The wire
 * codes of contentType, modificationRightType and contentViewType land in raw ints, read through the mapped enums.
 */
@Keep
data class ContentMeta @JvmOverloads constructor(
    val communityId: Long = 0,
    val communityName: String = "",
    val communityRoundLogoImagePath: String = "",
    val contentId: Long = 0,
    @SerializedName("contentType")
    private val _contentType: Int = ContentType.NORMAL.value,
    val userId: Long = 0,
    val nickname: String = "",
    val username: String = "",
    val userProfileImagePath: String = "",
    val videoPath: String = "",
    val videoDuration: Long = 0,
    val coverImagePath: String = "",
    val gifPath: String? = null, // none for a YouTube content (ContentCreateReq sends null; the lists check for it)
    var description: String = "",
    val coverWidth: Int = 0,
    val coverHeight: Int = 0,
    val replyCount: Int = 0,
    val viewCount: Int = 0,
    val shareLinkUrl: String = "",
    var upvoteCount: Int = 0,
    var upvoted: Boolean = false,
    var downvoted: Boolean = false,
    val youtubeContentInfo: YoutubeContentInfo? = null,
    var downvoteCount: Int = 0,
    val localCacheFileName: String? = null,
    val createdAt: Long = 0,
    @SerializedName("modificationRightType")
    private val _modificationRightType: Int = ContentEditPermission.NONE.value,
    @SerializedName("contentViewType")
    private val _contentViewType: Int = ContentVisibility.NONE.value,
    @SerializedName("ownerCommunityAuthorityLevel")
    private val _ownerCommunityAuthorityLevel: Int = app.community.MemberRole.NORMAL.value
) : Parcelable {

    // The author's role in the content's community (the page styles a leader's name); unknown codes fall back to NORMAL
    val ownerCommunityAuthorityLevel: app.community.MemberRole
        get() = app.community.MemberRole.values().firstOrNull { it.value == _ownerCommunityAuthorityLevel } ?: app.community.MemberRole.NORMAL

    // Unknown codes fall back to NORMAL
    val contentType: ContentType
        get() = ContentType.values().firstOrNull { it.value == _contentType } ?: ContentType.NORMAL

    // Unknown codes fall back to NONE
    val contentViewType: ContentVisibility
        get() = ContentVisibility.values().firstOrNull { it.value == _contentViewType } ?: ContentVisibility.NONE

    // Unknown codes fall back to NONE
    val modificationRightType: ContentEditPermission
        get() = ContentEditPermission.values().firstOrNull { it.value == _modificationRightType } ?: ContentEditPermission.NONE

    // Written in the order of the constructor; createFromParcel reads the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order is the only contract with createFromParcel: swapping two writes of the same type,
        // such as coverWidth and coverHeight, fails nowhere and just swaps the values.
        parcel.writeLong(communityId)
        parcel.writeString(communityName)
        parcel.writeString(communityRoundLogoImagePath)
        parcel.writeLong(contentId)
        parcel.writeInt(_contentType)
        parcel.writeLong(userId)
        parcel.writeString(nickname)
        parcel.writeString(username)
        parcel.writeString(userProfileImagePath)
        parcel.writeString(videoPath)
        parcel.writeLong(videoDuration)
        parcel.writeString(coverImagePath)
        // writeString accepts null, so gifPath and localCacheFileName come back as null.
        parcel.writeString(gifPath)
        parcel.writeString(description)
        parcel.writeInt(coverWidth)
        parcel.writeInt(coverHeight)
        parcel.writeInt(replyCount)
        parcel.writeInt(viewCount)
        parcel.writeString(shareLinkUrl)
        parcel.writeInt(upvoteCount)
        // Booleans travel as 1 or 0 and read back as != 0.
        parcel.writeInt(if (upvoted) 1 else 0)
        parcel.writeInt(if (downvoted) 1 else 0)
        // writeParcelable also handles null, which reads back as null through YoutubeContentInfo's
        // class loader.
        parcel.writeParcelable(youtubeContentInfo, flags)
        parcel.writeInt(downvoteCount)
        parcel.writeString(localCacheFileName)
        parcel.writeLong(createdAt)
        // The raw codes are written, not the mapped enums, so an unknown code survives a round
        // trip unchanged.
        parcel.writeInt(_modificationRightType)
        parcel.writeInt(_contentViewType)
        parcel.writeInt(_ownerCommunityAuthorityLevel)
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentMeta> = object : Parcelable.Creator<ContentMeta> {
            // Positional call: the k-th read fills the k-th constructor parameter. The ?: "" only
            // satisfies readString's nullable type, since a non-null String field was never
            // written as null.
            override fun createFromParcel(parcel: Parcel): ContentMeta = ContentMeta(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(YoutubeContentInfo::class.java.classLoader),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            // Arrays start filled with nulls.
            override fun newArray(size: Int): Array<ContentMeta?> = arrayOfNulls(size)
        }
    }
}
