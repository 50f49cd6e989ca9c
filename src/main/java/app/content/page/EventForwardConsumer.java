/*
 * Forwards each login-request event to the events subject of the fragment's content view model. A
 * value of any other type fails the RequestLoginEvent cast.
 */
package app.content.page;

import app.common.ui.RequestLoginEvent;

import io.reactivex.functions.Consumer;

public final class EventForwardConsumer<T> implements Consumer<T> {

  public EventForwardConsumer(ContentPageFragment viewModel) {
    this.viewModel = viewModel;
  }

  @Override final public void accept(T t) {
    RequestLoginEvent it = (RequestLoginEvent) t;
    this.viewModel.getContentViewModel().events.onNext(it);
  }

  public final ContentPageFragment viewModel;
}
