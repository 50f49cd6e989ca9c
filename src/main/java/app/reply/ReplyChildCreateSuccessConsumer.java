/*
 * On a successful child-reply creation, publishes the new child's reply id to replyIdSubject and
 * then a pair of the parent's meta and the new child meta to replyPairSubject.
 */
package app.reply;

import io.reactivex.functions.Consumer;
import io.venti.data.reply.ReplyChildCreateResp;
import kotlin.Pair;

public final class ReplyChildCreateSuccessConsumer<T> implements Consumer<T> {
  public final ReplyParentItem parentItem;
  public final ReplyViewModel viewModel;

  public ReplyChildCreateSuccessConsumer(
      final ReplyParentItem parentItem, final ReplyViewModel viewModel, final ReplyItem mentionReply,
      final String text) {
    this.parentItem = parentItem;
    this.viewModel = viewModel;
  }

  @Override public void accept(final Object t) {
    final ReplyChildCreateResp response = (ReplyChildCreateResp) t;
    viewModel.replyIdSubject.o(response.getChildReply().getReplyId());
    // The parent meta captured at construction goes first in the pair, so subscribers learn which
    // thread gained the new child.
    viewModel.replyPairSubject.onNext(new Pair<>(parentItem.meta, response.getChildReply()));
  }
}
