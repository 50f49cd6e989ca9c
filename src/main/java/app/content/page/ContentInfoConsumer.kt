/*
 * Applies a loaded content-info response to the view model's streams. loadContentInfo attaches
 * three instances as success callbacks in the order 0, 1, 2. So each response first fills the
 * content meta and page model, then the community header info, then the reply view meta. Any other
 * kind does nothing.
 */
package app.content.page

import app.community.CommunityVisibility
import app.community.MemberRole
import app.community.RecommendLevel
import app.community.contentbook.ContentPageCommunityInfo
import io.reactivex.functions.Consumer
import io.venti.data.content.ContentInfoResp
import kotlin.math.min

class ContentInfoConsumer<T : Any>(val kind: Int, val host: CommunityViewModel) : Consumer<T> {
    override fun accept(t: T) {
        when (kind) {
            0 -> {
                val resp = t as ContentInfoResp
                val model = resp.content

                // The vote flags arrive beside the content rather than inside it, so they are
                // copied onto the meta before it is published.
                model.upvoted = resp.upvoted
                model.downvoted = resp.downvoted
                host.joinedState.onNext(resp.communityJoined)

                host.contentMeta.setValueSafely(model)
                // Owner means the author id equals the signed-in user's id. Unmatched recommend or
                // visibility codes fall back to NOT_RECOMMENDED and NONE, and a null daily count
                // becomes 0.
                host.contentModel.setValueSafely(ContentInfo(model, resp.communityJoined, model.userId == host.userSessionManager.userKey.id, resp.popularContent, resp.communityAuthorityLevel == MemberRole.LEADER.value, resp.communityBlocked, resp.contentAllowSave, resp.communityRoundLogoImagePath,
                        RecommendLevel.values().firstOrNull { (it.level == resp.communityRecommendType) } ?: RecommendLevel.NOT_RECOMMENDED,
                        CommunityVisibility.values().firstOrNull { (it.code == resp.communityType) } ?: CommunityVisibility.NONE,
                        resp.communityDailyNewContentCount ?: 0, resp.communityMemberCount,
                        resp.contentOwnerTargetFollowStatus))
                // Keeps at most the first three replies: five replies give subList(0, 3), two give
                // subList(0, 2), and none give an empty list.
                host.danmuReplies.setValueSafely(resp.danmuReplyList.subList(0, min(resp.danmuReplyList.size, 3)))
            }
            1 -> {
                val resp = t as ContentInfoResp
                host.communityInfo.setValueSafely(ContentPageCommunityInfo(resp.content.communityId, resp.content.communityName, resp.communityRoundLogoImagePath, resp.communityMemberCount, resp.communityJoined, resp.communityAuthorityLevel, resp.communityMemberList, resp.communityDailyNewContentCount))
            }
            2 -> {
                val resp = t as ContentInfoResp
                host.replyViewMeta.setValueSafely(ReplyViewMeta(resp.content.communityId, resp.replyAllowMore, resp.lastReplySeq, resp.danmuReplyList, resp.communityAuthorityLevel == MemberRole.LEADER.value))
            }
        }
    }
}
