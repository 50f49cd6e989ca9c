/*
 * Casts each received item to Throwable and hands it to the view model's errorSubject through o.
 * Any non-Throwable fails the cast.
 */
package app.entercode;

public final class LoginErrorConsumer2<T> implements io.reactivex.functions.Consumer {
    public final EnterCodeViewModel viewModel;

    @Override
    public void accept( Object obj) {
        Throwable it = (Throwable) obj;
        EnterCodeViewModel model = this.viewModel;
        model.errorSubject.o(it);
    }

    public LoginErrorConsumer2(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
