/*
 * Error callback for the confirm screen: each Throwable it receives is pushed unchanged into the
 * view model's errors through dispatchValue.
 */
package app.confirm;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final ConfirmViewModel viewModel;

    public ErrorConsumer(ConfirmViewModel confirmViewModel) {
        this.viewModel = confirmViewModel;
    }

    @Override
    public void accept(Throwable error) {
        this.viewModel.errors.dispatchValue(error);
    }
}
