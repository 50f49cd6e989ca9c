/*
 * Casts each item to LoginResp and passes the view model's events, through o, a LoginDone built
 * from the stored userStore and the response's getNewUser value.
 */
package app.entercode;

import app.constant.LoginType;
import io.venti.data.user.LoginResp;

public final class LoginSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final EnterCodeViewModel viewModel;
    public final LoginType userStore;

    @Override
    public void accept(Object obj) {
        LoginResp it = (LoginResp) obj;
        EnterCodeViewModel model = this.viewModel;
        model.events.o(new LoginDone(userStore, it.getNewUser()));
    }

    public LoginSuccessConsumer(EnterCodeViewModel viewModel, LoginType userStore) {
        this.viewModel = viewModel;
        this.userStore = userStore;
    }
}
