/*
 * Error consumer for reply deletion: the emitted Throwable is handed to the view model's
 * errorSubject through its o method.
 */
package app.reply;

public final class ReplyDeleteErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ReplyViewModel viewModel;

    public ReplyDeleteErrorConsumer(ReplyViewModel replyViewModel) {
        this.viewModel = replyViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        this.viewModel.errorSubject.o(error);
    }
}
