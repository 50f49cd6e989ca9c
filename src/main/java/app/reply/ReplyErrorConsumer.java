/*
 * Hands the emitted Throwable to the view model's errorSubject through its o method;
 * JoinCommunityAction uses it as the error step of the ban request.
 */
package app.reply;

public final class ReplyErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ReplyViewModel viewModel;

    public ReplyErrorConsumer(ReplyViewModel replyViewModel) {
        this.viewModel = replyViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        this.viewModel.errorSubject.o(error);
    }
}
