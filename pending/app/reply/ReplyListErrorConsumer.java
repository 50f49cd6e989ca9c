package app.reply;

/**
 * Forwards a list error to the same shared error stream used by other reply calls.
 */
public final class ReplyListErrorConsumer<T> implements c.b.x.f {
    public final ReplyViewModel viewModel;

    public ReplyListErrorConsumer(ReplyViewModel replyViewModel) {
        this.viewModel = replyViewModel;
    }

    @Override
    public void f(Object o) {
        Throwable error = (Throwable) o;
        this.viewModel.errorSubject.o(error);
    }
}
