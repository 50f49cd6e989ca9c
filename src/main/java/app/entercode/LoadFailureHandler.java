package app.entercode;

import io.reactivex.functions.BiConsumer;

// Clears the flag once the call has finished, whatever its outcome.
public final class LoadFailureHandler<T1, T2> implements BiConsumer<Boolean, Throwable> {
    public final EnterCodeViewModel viewModel;

    public LoadFailureHandler(EnterCodeViewModel enterCodeViewModel) {
        this.viewModel = enterCodeViewModel;
    }

    @Override
    public void accept(Boolean value, Throwable error) {
        this.viewModel.confirmedSubject.dispatchValue(Boolean.FALSE);
    }
}
