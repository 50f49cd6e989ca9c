/*
 * Puts each loaded UserMyResp into userMy, through userMy.o, on the view model held by the
 * UserMyLoader; the field named viewModel is that loader.
 */
package app.profile;

import io.venti.data.user.UserMyResp;

public final class MyProfileResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final UserMyLoader viewModel;

    public MyProfileResultConsumer(UserMyLoader userMyLoader) {
        this.viewModel = userMyLoader;
    }

    @Override
    public void accept(Object obj) {
        UserMyResp userMyResp = (UserMyResp) obj;
        this.viewModel.viewModel.userMy.o(userMyResp);
    }
}
