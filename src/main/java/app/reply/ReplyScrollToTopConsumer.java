package app.reply;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import io.reactivex.functions.Consumer;

/**
 * Scrolls the list to selectedIndex. A negative value means there is no pending scroll.
 */
public final class ReplyScrollToTopConsumer<T> implements Consumer<T> {
  public final ReplyFragment fragment;

  public ReplyScrollToTopConsumer(final ReplyFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(final Object t) {
    final ReplyFragment fr = this.fragment;
    if (fr.selectedIndex >= 0) {
      final RecyclerView recyclerView =
          (RecyclerView) fr.findCachedViewById(ResourceIds.fr_reply_rv);
      recyclerView.scrollToPosition(this.fragment.selectedIndex);
    }
  }
}
