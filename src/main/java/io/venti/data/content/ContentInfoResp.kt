/*
 * Holds the detail response for one content item: its metadata, the viewer's vote flags, community
 * membership and summary fields, reply paging state, save permission and danmu replies. The owner
 * follow status arrives as a raw Int under its JSON key and is mapped to a FollowStatus on every
 * read, by scanning the enum for a matching code.
 */
package io.venti.data.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.follow.FollowStatus
import io.venti.data.community.CommunityUserInfo
import io.venti.data.reply.ReplyMeta

/**
 * Keep stops shrinking from renaming fields, so Gson's reflective names still match JSON keys.
 */
@Keep
data class ContentInfoResp(
    val content: ContentMeta,
    val upvoted: Boolean,
    val downvoted: Boolean,
    //社区相关信息
    val communityJoined: Boolean, //是否已加入
    val communityAuthorityLevel: Int, //社区成员权限等级
    val communityBlocked: Boolean, //社区用户是否被圈禁
    val communityRoundLogoImagePath: String?, //社区圆形logo图片路径

    val communityRecommendType: Int = 0,//社区推荐类型
    val communityMemberCount: Int = 0,//总用户数量
    val communityName: String? = null,//社区名称
    val communityMemberList: List<CommunityUserInfo>? = null,//社区样例成员
    val communityDailyNewContentCount: Int? = 0,//当日新贴内容数量

    val communityType: Int = 0,//社区类型
    //社区相关信息结束

    val popularContent: Boolean = false,//是否为热议贴

    val lastReplySeq: Long,
    val replyAllowMore: Boolean,

    val contentAllowSave: Boolean,
    val danmuReplyList: List<ReplyMeta>,

	@SerializedName("contentOwnerTargetFollowStatus") private val _contentOwnerTargetFollowStatus: Int = FollowStatus.NONE.code
){
	// 未知的状态码按 NONE 处理
	val contentOwnerTargetFollowStatus: FollowStatus get() = FollowStatus.values().firstOrNull { it.code == _contentOwnerTargetFollowStatus } ?: FollowStatus.NONE
}
