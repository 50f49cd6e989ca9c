package app.reply;

/**
 * Marks a load as started when subscribed.
 */
public final class LoadStartConsumer<T> implements c.b.x.f {
	public final ReplyViewModel viewModel;

	@Override
	public void f(Object disposable) {
		this.viewModel.isLoading = true;
	}

	public LoadStartConsumer(ReplyViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
