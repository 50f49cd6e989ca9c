/*
 * Passes each Throwable it receives to the view model's errorSubject through dispatchValue. Any
 * other type fails the cast.
 */
package app.entercode;

public final class ErrorForwardConsumer<T> implements io.reactivex.functions.Consumer {
    public final EnterCodeViewModel viewModel;

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        this.viewModel.errorSubject.dispatchValue(it);
    }

    public ErrorForwardConsumer(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
