/*
 * Forwards the reply in the second slot of each pair to the reply view model's
 * childMentionSubject. The Boolean in the first slot is not read here, so any filtering on it has
 * to happen upstream.
 */
package app.content.page;

import app.reply.ReplyItem;
import app.reply.ReplyViewModel;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MentionReplyConsumer<T> implements Consumer<Pair<? extends Boolean, ? extends ReplyItem>> {
    public final ContentPageFragment viewModel;

    public MentionReplyConsumer(ContentPageFragment contentPageFragment) {
        this.viewModel = contentPageFragment;
    }

    @Override
    public final void accept(Pair<? extends Boolean, ? extends ReplyItem> pair) {
        ReplyViewModel replyViewModel = this.viewModel.getReplyViewModel();
        ReplyItem mentionReply = pair.getSecond();
        // A missing reply throws instead of sending null to the subject.
        if (mentionReply == null) {
            Intrinsics.checkParameterIsNotNull(null, "mentionReply");
            throw null;
        }
        replyViewModel.childMentionSubject.onNext(mentionReply);
    }
}
