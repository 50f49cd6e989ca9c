/*
 * Lets a login-request event through only when the fragment's scroll state has ordinal 0 or 2.
 * Because the test uses ordinals, reordering the ContentBookScrollState constants changes which
 * states pass.
 */
package app.content.page;

import app.common.ui.RequestLoginEvent;
import app.community.contentbook.ContentBookScrollState;

import io.reactivex.functions.Predicate;

public final class ReadyStatePredicate<T> implements Predicate<T> {

  public ReadyStatePredicate(ContentPageFragment viewModel) {
    this.viewModel = viewModel;
  }

  @Override final public boolean test(T t) {
    RequestLoginEvent it = (RequestLoginEvent) t;
    ContentBookScrollState state = this.viewModel.scrollState;
    switch (state.ordinal()) {
      case 0:
      case 2:
        return true;
      default:
        return false;
    }
  }

  public final ContentPageFragment viewModel;
}
