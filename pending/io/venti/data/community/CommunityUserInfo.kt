package io.venti.data.community

import android.os.Parcelable

import androidx.annotation.Keep

import app.account.BlockStatus
import app.community.MemberRole
import app.follow.FollowStatus

import k3.i.c.c0.b

import kotlinx.android.parcel.Parcelize

/**
 * Kept and parcelable so it can travel between screens; the wire field "followStatus" lands in the
 * private raw int, exposed only through the mapped followStatus.
 */
@Keep
@Parcelize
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
    @b("followStatus")
    private val _followStatus: Int
) : Parcelable {

    // Unknown codes fall back to NONE
    val followStatus: FollowStatus
        get() {
            // Linear scan over every enum constant on each read; the first constant whose code
            // matches wins, so codes must stay unique.
            FollowStatus.values().forEach {
                if (it.code == _followStatus) {
                    return it
                }
            }
            // Reached only when no constant matches, so a new server code reads as NONE instead of
            // throwing.
            return FollowStatus.NONE
        }
}
