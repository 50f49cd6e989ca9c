/*
 * Sets the fragment's loginItem to LoginItem.EMPTY, whatever value it receives. NotiFragment runs
 * it right after LoginItemConsumer, so an item is cleared from its source once its dialog has been
 * shown.
 */
package app.noti.adapter;

import app.lifecycle.SafeLiveData;
import app.entercode.LoginItem;

public final class LoginItemResetConsumer<T> implements io.reactivex.functions.Consumer {
    public final NotiFragment fragment;

    public LoginItemResetConsumer( NotiFragment notiFragment ) {
        this.fragment = notiFragment;
    }

    @Override
    public void accept( Object o ) {
        SafeLiveData<LoginItem> loginItemData = this.fragment.loginItem;
        LoginItem.Companion companion = LoginItem.Companion;
        loginItemData.dispatchValue( LoginItem.EMPTY );
    }
}
