package app.entercode;

import c.b.x.b;

// Clears the flag once the call has finished, whatever its outcome.
public final class LoadFailureHandler<T1, T2> implements b<Boolean, Throwable> {
    public final EnterCodeViewModel viewModel;

    public LoadFailureHandler(EnterCodeViewModel enterCodeViewModel) {
        this.viewModel = enterCodeViewModel;
    }

    @Override
    public void a(Boolean value, Throwable error) {
        this.viewModel.confirmedSubject.dispatchValue(Boolean.FALSE);
    }
}
