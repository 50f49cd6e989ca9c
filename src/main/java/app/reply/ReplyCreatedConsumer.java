/*
 * Hook on a reply-creation response that pushes TRUE to the view model's loadingSubject only when
 * notify is set; the response is only cast.
 */
package app.reply;

import io.reactivex.functions.Consumer;
import io.venti.data.reply.ReplyCreateResp;

public final class ReplyCreatedConsumer<T> implements Consumer<T> {
  public final ReplyViewModel viewModel;
  public final boolean notify;

  public ReplyCreatedConsumer(final ReplyViewModel viewModel, final boolean notify) {
    this.viewModel = viewModel;
    this.notify = notify;
  }

  @Override public void accept(final Object t) {
    final ReplyCreateResp result = (ReplyCreateResp) t;
    if (notify) viewModel.loadingSubject.onNext(Boolean.TRUE);
  }
}
