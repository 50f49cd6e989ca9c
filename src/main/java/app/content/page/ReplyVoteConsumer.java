/*
 * Sends an upvote request for one reply through the reply view model's repository and hands the
 * result back to that view model. The response is mapped with ReplyVoteMapper. On success,
 * app.reply.ReplyVoteConsumer receives it together with the reply; on error,
 * ReplyVoteErrorConsumer runs.
 */
package app.content.page;

import app.home2.ApplyAction;
import app.home2.VoteType;
import app.reply.ReplyItem;
import app.reply.ReplyViewModel;
import app.reply.ReplyVoteErrorConsumer;
import c.a.y.reply.ReplyRepository;
import c.a.y.reply.ReplyVoteMapper;
import io.reactivex.functions.Consumer;
import io.venti.data.reply.ReplyVoteReq;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyVoteConsumer<T> implements Consumer<ReplyItem> {
    public final ContentPageFragment viewModel;

    public ReplyVoteConsumer(ContentPageFragment contentPageFragment) {
        this.viewModel = contentPageFragment;
    }

    @Override
    public final void accept(ReplyItem replyItem) {
        ReplyViewModel replyViewModel = this.viewModel.getReplyViewModel();
        Intrinsics.checkExpressionValueIsNotNull(replyItem, "it");
        // The subscription is added to the view model's disposables, so disposing that container
        // drops any pending request.
        io.reactivex.disposables.CompositeDisposable disposables = replyViewModel.disposables;
        ReplyRepository replyRepository = replyViewModel.replyRepository;
        if (replyRepository != null) {
            long id = replyItem.getId();
            // An already upvoted reply gets its vote cancelled, otherwise the upvote is applied.
            int action = (replyItem.isMine() ? ApplyAction.CANCEL : ApplyAction.APPLY).value;
            io.reactivex.Single map = replyRepository.getReplyApi().voteReply(new ReplyVoteReq(id, action, VoteType.UP_VOTE.value)).map(ReplyVoteMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(map, "replyApi.vote(ReplyVoteR\u2026       .map { it.result }");
            // The success handler is a different class in app.reply that has the same simple name
            // as this one, which is why its full name is used.
            disposables.add(map.doOnSuccess(new app.reply.ReplyVoteConsumer<>(replyViewModel, replyItem)).doOnError(new ReplyVoteErrorConsumer<>(replyViewModel)).subscribe());
            return;
        }
        // replyRepository must be set before the first reply arrives, or this throws.
        Intrinsics.throwUninitializedPropertyAccessException("replyRepository");
        throw null;
    }
}
