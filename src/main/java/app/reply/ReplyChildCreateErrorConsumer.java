/*
 * Error handler for child-reply creation: each emitted value is cast to Throwable and handed to
 * the view model's errorSubject through its o method.
 */
package app.reply;

import io.reactivex.functions.Consumer;

public final class ReplyChildCreateErrorConsumer<T> implements Consumer<T> {
  public final ReplyViewModel viewModel;

  public ReplyChildCreateErrorConsumer(
      final ReplyViewModel viewModel, final ReplyItem mentionReply, final String text) {
    this.viewModel = viewModel;
  }

  @Override public void accept(final Object t) {
    final Throwable error = (Throwable) t;
    viewModel.errorSubject.o(error);
  }
}
