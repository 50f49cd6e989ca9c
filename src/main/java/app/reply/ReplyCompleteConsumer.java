/*
 * Rx consumer that ignores the value it gets and emits TRUE on the view model's
 * replyPostedSubject, which is also exposed as replyAdded.
 */
package app.reply;

public final class ReplyCompleteConsumer<T> implements io.reactivex.functions.Consumer<Object> {
	public final ReplyViewModel viewModel;

	@Override
	public final void accept(Object value) {
		this.viewModel.replyPostedSubject.onNext(Boolean.TRUE);
	}

	public ReplyCompleteConsumer(ReplyViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
