/*
 * Error handler for votes: casts each emitted value to Throwable and passes it to the view model's
 * errorSubject via o.
 */
package app.reply;

import io.reactivex.functions.Consumer;

public final class ReplyVoteErrorConsumer<T> implements Consumer<T> {
  public final ReplyViewModel viewModel;

  public ReplyVoteErrorConsumer(final ReplyViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void accept(final Object t) {
    final Throwable error = (Throwable) t;
    viewModel.errorSubject.o(error);
  }
}
