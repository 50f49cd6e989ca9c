/*
 * Binding extensions for the four kinds of reply row holder. Parent and child rows fill the same
 * fields from the reply's meta and forward every tap to ReplyItemListener with the reply item
 * itself. The look and more rows only pass on their parent reply. Every listener is set again on
 * each bind, so a recycled holder reports the item it now shows.
 */
package app.reply

import app.community.MemberRole
import app.constant.ImageFilter
import app.timeago.TimeAgoFormatter
import com.bumptech.glide.RequestManager
import io.venti.R

/*
 * The bind step of each reply row, which ReplyAdapter calls as holder.set(...) and which the build
 * left out. The author's photo and name open the profile, a tap on the row starts a mention reply,
 * the heart upvotes, a long press opens the menu, and the look and more rows load child replies.
 */

fun ReplyDefaultViewHolder.set(
    requestManager: RequestManager,
    formatter: TimeAgoFormatter,
    item: ReplyParentViewItem,
    listener: ReplyItemListener
) {
    val reply = item.replyParentItem
    val meta = reply.meta
    // Only an author whose community authority level equals the leader role's value gets the
    // leader name view; anyone else gets the plain nickname text.
    if (meta.ownerCommunityAuthorityLevel == MemberRole.LEADER.value) {
        author.setCommunityLeaderReplyView(meta.nickname)
    } else {
        author.text = meta.nickname
    }
    talk.text = meta.talk
    created.text = formatter.formatTimeAgo(meta.createdAt)
    upvoteCount.text = meta.upvoteCount.toString()
    // The upvote animation is set straight to its end or its start, not played, so binding shows
    // the state without animating.
    upvote.progress = if (meta.upvoted) 1f else 0f
    profile.loadProfile(requestManager, meta.userProfileImagePath, thumbnailType = ImageFilter.RESIZE_180_180)
    // The photo and the name both open the author's profile.
    profile.setOnClickListener { listener.onProfileClicked(reply) }
    author.setOnClickListener { listener.onProfileClicked(reply) }
    upvote.setOnClickListener { listener.onUpvoteClicked(reply) }
    itemView.setOnClickListener { listener.onMentionReplyClicked(reply) }
    // Returning true consumes the long press, so the row's click listener does not fire as well.
    itemView.setOnLongClickListener {
        listener.onLongClicked(reply)
        true
    }
}

fun ReplyChildViewHolder.set(
    requestManager: RequestManager,
    formatter: TimeAgoFormatter,
    item: ReplyChildViewItem,
    listener: ReplyItemListener
) {
    val reply = item.replyChildItem
    val meta = reply.meta
    // Child rows follow the same rules as parent rows, through their own view names.
    if (meta.ownerCommunityAuthorityLevel == MemberRole.LEADER.value) {
        authorView.setCommunityLeaderReplyView(meta.nickname)
    } else {
        authorView.text = meta.nickname
    }
    talkView.text = meta.talk
    createdView.text = formatter.formatTimeAgo(meta.createdAt)
    upvoteCountView.text = meta.upvoteCount.toString()
    upvoteAnimation.progress = if (meta.upvoted) 1f else 0f
    profileImageView.loadProfile(requestManager, meta.userProfileImagePath, thumbnailType = ImageFilter.RESIZE_180_180)
    profileImageView.setOnClickListener { listener.onProfileClicked(reply) }
    authorView.setOnClickListener { listener.onProfileClicked(reply) }
    upvoteAnimation.setOnClickListener { listener.onUpvoteClicked(reply) }
    itemView.setOnClickListener { listener.onMentionReplyClicked(reply) }
    itemView.setOnLongClickListener {
        listener.onLongClicked(reply)
        true
    }
}

// "View N more replies": the children the server counts that are not loaded yet
fun ReplyLookViewHolder.set(item: ReplyLookViewItem, listener: ReplyItemListener) {
    val reply = item.replyParentItem
    // For example, 7 counted by the server with 3 loaded gives 4, and that number fills the
    // reply_look_more string.
    val remaining = reply.meta.childReplyCount - reply.childList.size
    lookCountView.text = itemView.context.getString(R.string.reply_look_more, remaining)
    lookView.setOnClickListener { listener.onReplyClicked(reply) }
}

fun ReplyMoreViewHolder.set(item: ReplyMoreViewItem, listener: ReplyItemListener) {
    // Only the click is bound; this row shows no data of its own.
    moreLayout.setOnClickListener { listener.onMoreClicked(item.replyParentItem) }
}
