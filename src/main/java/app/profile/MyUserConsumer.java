/*
 * Stores each UserMyResp it receives in the owning AccountViewModel by passing it to the myInfo
 * field's o method.
 */
package app.profile;

import io.reactivex.functions.Consumer;
import io.venti.data.user.UserMyResp;

public final class MyUserConsumer<T> implements Consumer<UserMyResp> {
    public final AccountViewModel owner;

    public MyUserConsumer(AccountViewModel accountViewModel) {
        this.owner = accountViewModel;
    }

    @Override
    public final void accept(UserMyResp userMyResp) {
        this.owner.myInfo.o(userMyResp);
    }
}
