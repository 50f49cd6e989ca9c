/*
 * Turns taps on reply rows into work on the owning ReplyFragment. Most callbacks forward the item
 * to the fragment's ReplyViewModel, profile taps open UserProfileActivity, and a long press hands
 * off to LongClickCoroutine to build the option menu. Each callback first rejects a null item with
 * an exception.
 */
package app.reply;

import android.content.Context;

import app.referrer.ContentReferrer;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.user.UserProfileActivity;

public final class ReplyClickListener implements ReplyItemListener {
    /**
     * Every callback reaches the view model through this fragment, so a tap that arrives before
     * the view model is set throws from getReplyViewModel.
     */
    public final ReplyFragment fragment;

    public ReplyClickListener(ReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMentionReplyClicked(ReplyItem replyItem) {
        if (replyItem == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "replyItem");
            throw null;
        }

        // A click on the row sends a mention reply for the item.
        this.fragment.getReplyViewModel().sendMentionReply(replyItem);
    }

    @Override
    public void onReplyClicked(ReplyItem reply) {
        if (reply == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "replyItem");
            throw null;
        }

        // Only parent rows react; a tap on a child row does nothing.
        if (reply instanceof ReplyParentItem) {
            ReplyViewModel viewModel = this.fragment.getReplyViewModel();
            ReplyParentItem parent = (ReplyParentItem) reply;
            viewModel.loadChildReplies(parent);
        }
    }

    @Override
    public void onUpvoteClicked(ReplyItem replyItem) {
        if (replyItem == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "replyItem");
            throw null;
        }

        // The upvote is not sent from here: a RequestLoginEvent tagged REPLY_UP_VOTE and carrying
        // the item is pushed onto the view model's sendSubject for its subscribers.
        RequestLoginEvent event = new RequestLoginEvent(UserAction.REPLY_UP_VOTE, replyItem, false, 4);
        this.fragment.getReplyViewModel().sendSubject.onNext(event);
    }

    @Override
    public void onProfileClicked(ReplyItem replyItem) {
        if (replyItem == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "replyItem");
            throw null;
        }

        Context context = this.fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        long userId = replyItem.getUserId();
        ContentMeta contentMeta = this.fragment.getReplyViewModel().contentMeta;
        // Without content metadata, the community id passed is 0L.
        UserProfileActivity.start(context, userId, contentMeta != null ? contentMeta.getCommunityId() : 0L, ContentReferrer.REPLY_END);
    }

    @Override
    public void onLongClicked(ReplyItem item) {
        if (item == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "replyItem");
            throw null;
        }

        // The menu is built in a LongClickCoroutine bound to this listener and the item, with the
        // main dispatcher passed along with it.
        k3.k.b.c.f.d.a.S(k3.k.b.c.f.d.a.a(kotlinx.coroutines.Dispatchers.getMain()), null, null, new LongClickCoroutine(this, item, null), 3, null);
    }

    @Override
    public void onMoreClicked(ReplyItem replyItem) {
        if (replyItem == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "replyItem");
            throw null;
        }

        // Same as onReplyClicked: a more tap on a parent loads its child replies, and child items
        // are ignored.
        if (replyItem instanceof ReplyParentItem) {
            ReplyViewModel viewModel = this.fragment.getReplyViewModel();
            ReplyParentItem parent = (ReplyParentItem) replyItem;
            viewModel.loadChildReplies(parent);
        }
    }

}
