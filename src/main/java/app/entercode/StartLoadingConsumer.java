/*
 * Ignores its input and hands true to the view model's confirmedSubject through o each time it is
 * called.
 */
package app.entercode;

public final class StartLoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public final EnterCodeViewModel viewModel;

    @Override
    public void accept(Object obj) {
        this.viewModel.confirmedSubject.o(true);
    }

    public StartLoadingConsumer(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
