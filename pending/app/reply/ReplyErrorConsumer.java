package app.reply;

/**
 * Forwards a reply load error to the view model's shared error stream.
 */
public final class ReplyErrorConsumer<T> implements c.b.x.f {
    public final ReplyViewModel viewModel;

    public ReplyErrorConsumer(ReplyViewModel replyViewModel) {
        this.viewModel = replyViewModel;
    }

    @Override
    public void f(Object o) {
        Throwable error = (Throwable) o;
        this.viewModel.errorSubject.o(error);
    }
}
