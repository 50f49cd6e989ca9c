package app.confirm;

import c.b.x.f;

/**
 * Forwards every error it receives to the view model's errors live data, so observers see each
 * failure.
 */
public final class ErrorConsumer<T> implements f<Throwable> {
    public final ConfirmViewModel viewModel;

    public ErrorConsumer(ConfirmViewModel confirmViewModel) {
        this.viewModel = confirmViewModel;
    }

    @Override
    public void f(Throwable error) {
        this.viewModel.errors.dispatchValue(error);
    }
}
