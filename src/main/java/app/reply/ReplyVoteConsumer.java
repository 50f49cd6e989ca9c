/*
 * Applies a vote response to the voted reply: another user's reply is first sent to
 * mentionReplySubject, the response's upvoted flag and count are copied into the parent or child
 * meta, and the item is then passed to mentionSubject via o.
 */
package app.reply;

import io.reactivex.functions.Consumer;
import io.venti.data.reply.ReplyVoteResp;

public final class ReplyVoteConsumer<T> implements Consumer<T> {
  public final ReplyViewModel viewModel;
  public final ReplyItem item;

  public ReplyVoteConsumer(final ReplyViewModel viewModel, final ReplyItem item) {
    this.viewModel = viewModel;
    this.item = item;
  }

  @Override public void accept(final Object t) {
    final ReplyVoteResp voteResp = (ReplyVoteResp) t;
    // The user's own replies skip this subject.
    if (!item.isMine()) viewModel.mentionReplySubject.onNext(item);
    if (item instanceof ReplyParentItem) {
      ReplyParentItem parentItem = (ReplyParentItem) item;
      parentItem.meta.setUpvoted(voteResp.getUpvoted());
      parentItem.meta.setUpvoteCount(voteResp.getUpvoteCount());
    } else if (item instanceof ReplyChildItem) {
      ReplyChildItem childItem = (ReplyChildItem) item;
      childItem.meta.setUpvoted(voteResp.getUpvoted());
      childItem.meta.setUpvoteCount(voteResp.getUpvoteCount());
    }
    // Items of other types keep their meta but are still passed on here.
    viewModel.mentionSubject.o(item);
  }
}
