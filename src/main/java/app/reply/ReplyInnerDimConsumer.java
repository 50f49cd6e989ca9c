/*
 * Reacts to keyboard open and close events: records the state on the fragment, shows the inner dim
 * view while the keyboard is open and hides it on close, and on close refreshes the description
 * view with updateDescOf(false, false, 2).
 */
package app.reply;

import android.view.View;

import app.ResourceIds;
import app.common.ui.KeyboardVisibilityWatcher.KeyboardEventSource.KeyboardEvent;
import io.reactivex.functions.Consumer;
import io.venti.presentation.reply.ReplyDescView;

public final class ReplyInnerDimConsumer<T> implements Consumer<T> {
  public final ReplyFragment fragment;

  public ReplyInnerDimConsumer(final ReplyFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(final Object t) {
    final KeyboardEvent it = (KeyboardEvent) t;
    final ReplyFragment replyFragment = fragment;
    replyFragment.isKeyboardOpen = it.isOpen;
    final View innerDim = this.fragment.findCachedViewById(ResourceIds.fr_reply_inner_dim);
    int visibility;
    if (it.isOpen) {
      visibility = View.VISIBLE;
    } else {
      // INVISIBLE keeps the dim's layout space, unlike GONE.
      visibility = View.INVISIBLE;
    }
    innerDim.setVisibility(visibility);
    // Only the closing event refreshes the description; opening leaves it as is.
    if (!it.isOpen) {
      final ReplyDescView replyDescView =
          (ReplyDescView) this.fragment.findCachedViewById(ResourceIds.fr_reply_desc_layout);
      ReplyDescView.updateDescOf(replyDescView, false, false, 2);
    }
  }
}
