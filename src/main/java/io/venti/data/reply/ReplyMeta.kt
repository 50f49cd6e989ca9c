/*
 * ReplyMeta carries one reply with its author, tagged users, text, ownership flags and mutable
 * counters, and is written to and read from a Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, or the reader shifts onto the
 * wrong values. EMPTY has zero ids, so isEmpty reports true for it.
 */
package io.venti.data.reply

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.community.MemberRole

/* 댓글 */
@Keep
data class ReplyMeta(
    val replyId: Long, // 댓글아이디
    val contentId: Long, // 콘텐츠아이디
    val userId: Long, // 작성자
    val userProfileImagePath: String = "", // 작성자 썸네일
    val nickname: String = "", // 작성자 프로필 닉네임
    val username: String = "", // 작성자 id
    val referrer: List<ReplyReferrer> = emptyList(), // 태그된 유저들
    val talk: String = "", // 내용
    val isContentOwner: Boolean = false, // 작성자의 콘텐츠에 대한 댓글 여부
    val isReplyOwner: Boolean = false, // 본인의 댓글 여부
    val createdAt: Long = 0,
    val modificationRightType: Int = 0, // 수정 권한 유형
    var childReplyCount: Int = 0, // 자식댓글 개수
    var upvoteCount: Int = 0, // 좋아요 개수
    var upvoted: Boolean = false, // 좋아요 여부
    var ownerCommunityAuthorityLevel: Int = MemberRole.UNKNOWN.value // 작성자의 커뮤니티 권한 레벨
) : Parcelable {

    /**
     * True when any one of the three ids is zero, not only when all are.
     */
    val isEmpty: Boolean
        get() = replyId == 0L || contentId == 0L || userId == 0L

    /**
     * Fields go out in constructor order, with booleans written as 1 or 0 ints and the referrer
     * list written as its size followed by each entry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(replyId)
        parcel.writeLong(contentId)
        parcel.writeLong(userId)
        parcel.writeString(userProfileImagePath)
        parcel.writeString(nickname)
        parcel.writeString(username)
        parcel.writeInt(referrer.size)
        // Each entry writes itself inline with flags 0, so the reader needs the size first to know
        // how many entries to consume.
        referrer.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(talk)
        parcel.writeInt(if (isContentOwner) 1 else 0)
        parcel.writeInt(if (isReplyOwner) 1 else 0)
        parcel.writeLong(createdAt)
        parcel.writeInt(modificationRightType)
        parcel.writeInt(childReplyCount)
        parcel.writeInt(upvoteCount)
        parcel.writeInt(if (upvoted) 1 else 0)
        parcel.writeInt(ownerCommunityAuthorityLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Every field other than the three ids takes its constructor default.
         */
        @JvmStatic
        val EMPTY = ReplyMeta(0, 0, 0L)

        @JvmField
        val CREATOR: Parcelable.Creator<ReplyMeta> = object : Parcelable.Creator<ReplyMeta> {
            override fun createFromParcel(parcel: Parcel): ReplyMeta {
                // Reads values back in the written order. Any nonzero int becomes true, and a null
                // string throws because of the non-null assertion.
                return ReplyMeta(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) {
                        // A stored size of 2 runs this twice, reading two consecutive referrer
                        // entries.
                        ReplyReferrer.CREATOR.createFromParcel(parcel) as ReplyReferrer
                    },
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ReplyMeta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
