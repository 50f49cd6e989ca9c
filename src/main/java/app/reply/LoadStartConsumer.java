/*
 * Rx consumer that sets the view model's isLoading flag when it is called; the value passed in is
 * ignored.
 */
package app.reply;

public final class LoadStartConsumer<T> implements io.reactivex.functions.Consumer {
	public final ReplyViewModel viewModel;

	@Override
	public void accept(Object disposable) {
		this.viewModel.isLoading = true;
	}

	public LoadStartConsumer(ReplyViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
