/*
 * On each login item emitted, resets the main tab fragment's login-item live data to the shared
 * EMPTY item. The emitted item itself is not stored.
 */
package app.home;

import app.entercode.LoginItem;
import app.lifecycle.SafeLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginItemConsumer<T> implements Consumer {
    public final MainTabFragment fragment;

    public LoginItemConsumer(MainTabFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        LoginItem item = (LoginItem) o;
        SafeLiveData<LoginItem> loginItem = this.fragment.loginItem;
        // loginItem is late-set; an emission before it is assigned throws.
        if (loginItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginItem");
            throw null;
        }
        LoginItem.Companion companion = LoginItem.Companion;
        loginItem.o(LoginItem.EMPTY);
    }
}
