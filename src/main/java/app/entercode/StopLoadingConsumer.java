/*
 * Ignores its input and passes true to the view model's confirmedSubject through dispatchValue
 * each time it is called.
 */
package app.entercode;

public final class StopLoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public final EnterCodeViewModel viewModel;

    @Override
    public void accept(Object obj) {
        this.viewModel.confirmedSubject.dispatchValue(true);
    }

    public StopLoadingConsumer(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
