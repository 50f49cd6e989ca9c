/*
 * Error consumer for loading the reply list; the emitted Throwable goes to the view model's
 * errorSubject through its o method.
 */
package app.reply;

public final class ReplyListErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ReplyViewModel viewModel;

    public ReplyListErrorConsumer(ReplyViewModel replyViewModel) {
        this.viewModel = replyViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        this.viewModel.errorSubject.o(error);
    }
}
