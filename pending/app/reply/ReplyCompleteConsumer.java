package app.reply;

/**
 * Fires replyPostedSubject with true whatever value comes in.
 */
public final class ReplyCompleteConsumer<T> implements c.b.x.f<Object> {
	public final ReplyViewModel viewModel;

	@Override
	public final void f(Object value) {
		this.viewModel.replyPostedSubject.e(Boolean.TRUE);
	}

	public ReplyCompleteConsumer(ReplyViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
