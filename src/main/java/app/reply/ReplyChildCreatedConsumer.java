/*
 * Applies a created child reply to local state: appends it to the parent's child list, copies the
 * server's child count into the parent meta, raises the view model's reply count by one and then
 * signals replyListSubject. In the chain built by ReplySubmitAction it runs before
 * ReplyChildCreateSuccessConsumer.
 */
package app.reply;

import io.reactivex.functions.Consumer;
import io.venti.data.reply.ReplyChildCreateResp;
import io.venti.data.reply.ReplyChildMeta;

import java.util.ArrayList;

public final class ReplyChildCreatedConsumer<T> implements Consumer<T> {
  public final ReplyParentItem parentItem;
  public final ReplyViewModel viewModel;

  public ReplyChildCreatedConsumer(
      final ReplyParentItem parentItem, final ReplyViewModel viewModel, final ReplyItem mentionReply,
      final String text) {
    this.parentItem = parentItem;
    this.viewModel = viewModel;
  }

  @Override public void accept(final Object t) {
    final ReplyChildCreateResp response = (ReplyChildCreateResp) t;
    final ReplyParentItem localParentItem = parentItem;
    // A new list is built and assigned to childList, so the old list object is left unchanged.
    final ArrayList<ReplyChildItem> newList = new ArrayList<>();
    newList.addAll(parentItem.childList);
    final ReplyChildMeta childMeta = response.getChildReply();
    // A null child meta throws here, before the list or any count is changed.
    if (childMeta == null) throw new NullPointerException("replyChildMeta");
    newList.add(new ReplyChildItem(childMeta));
    localParentItem.childList = newList;
    parentItem.meta.setChildReplyCount(response.getChildReplyCount());
    final ReplyViewModel viewModel2 = viewModel;
    final Integer replyCount = viewModel2.replyCountSubject.getValue();
    // A missing current count is read as 0, so the first reply posts 1; a count of 4 becomes 5.
    ReplyViewModel.postReplyCount(viewModel2,
        (replyCount == null ? Integer.valueOf(0) : replyCount).intValue() + 1);
    // Runs last, after the parent's children and both counts are updated.
    viewModel.replyListSubject.n();
  }
}
