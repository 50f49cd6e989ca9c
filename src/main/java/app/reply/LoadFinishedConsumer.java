/*
 * Rx BiConsumer that clears the view model's isLoading flag. It ignores both the response and the
 * error, so it acts the same on success and on failure.
 */
package app.reply;

public final class LoadFinishedConsumer<T1, T2> implements io.reactivex.functions.BiConsumer {
	public final ReplyViewModel viewModel;

	@Override
	public void accept(Object resp, Object error) {
		this.viewModel.isLoading = false;
	}

	public LoadFinishedConsumer(ReplyViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
