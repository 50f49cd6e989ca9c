package app.entercode;

import c.b.x.f;

/**
 * Passes every error to errorSubject so the screen can show it.
 */
public final class ErrorSubjectConsumer<T> implements f<Throwable> {
    public final EnterCodeViewModel viewModel;

    public ErrorSubjectConsumer(EnterCodeViewModel enterCodeViewModel) {
        this.viewModel = enterCodeViewModel;
    }

    @Override
    public void f(Throwable error) {
        this.viewModel.errorSubject.dispatchValue(error);
    }
}
