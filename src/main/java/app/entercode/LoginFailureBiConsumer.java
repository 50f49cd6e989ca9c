/*
 * Casts the response and the error it receives but uses neither. On every call it hands false to
 * the view model's confirmedSubject through o.
 */
package app.entercode;

import io.venti.data.user.LoginResp;

public final class LoginFailureBiConsumer<T1, T2> implements io.reactivex.functions.BiConsumer {
    public final EnterCodeViewModel viewModel;

    @Override
    public void accept(Object obj, Object obj2) {
        LoginResp loginResp =(LoginResp) obj;
        Throwable th = (Throwable) obj2;
        this.viewModel.confirmedSubject.o(false);
    }

    public LoginFailureBiConsumer(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
