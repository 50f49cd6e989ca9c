package app.reply;

/**
 * Sends a stream error to errorSubject observers.
 */
public final class ThrowableConsumer<T> implements c.b.x.f {
	public final ReplyViewModel viewModel;

	@Override
	public void f(Object error) {
		this.viewModel.errorSubject.dispatchValue((Throwable) error);
	}

	public ThrowableConsumer(ReplyViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
