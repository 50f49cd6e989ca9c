/*
 * Hands false to the view model's confirmedSubject through o on every call, whatever response or
 * error it receives.
 */
package app.entercode;

public final class LoginFailureHandler<T1, T2> implements io.reactivex.functions.BiConsumer {
    public final EnterCodeViewModel viewModel;

    @Override
    public void accept(Object loginResp, Object throwable) {

        this.viewModel.confirmedSubject.o(false);
    }

    public LoginFailureHandler(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
