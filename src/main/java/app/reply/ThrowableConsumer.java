/*
 * Rx consumer that casts each value to Throwable and dispatches it on errorSubject, the same as
 * ErrorConsumer does.
 */
package app.reply;

public final class ThrowableConsumer<T> implements io.reactivex.functions.Consumer {
	public final ReplyViewModel viewModel;

	@Override
	public void accept(Object error) {
		this.viewModel.errorSubject.dispatchValue((Throwable) error);
	}

	public ThrowableConsumer(ReplyViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
