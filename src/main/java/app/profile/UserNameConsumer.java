/*
 * On any emission, whatever its value, passes the stored userName to the owner's newEmail field
 * and TRUE to its saving field, both through o.
 */
package app.profile;

import io.reactivex.functions.Consumer;

public final class UserNameConsumer<T> implements Consumer<Object> {
    public final AccountViewModel owner;
    public final String userName;

    public UserNameConsumer(AccountViewModel accountViewModel, String str) {
        this.owner = accountViewModel;
        this.userName = str;
    }

    @Override
    public final void accept(Object obj) {
        this.owner.newEmail.o(this.userName);
        this.owner.saving.o(Boolean.TRUE);
    }
}
