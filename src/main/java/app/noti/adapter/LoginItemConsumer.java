/*
 * Takes a LoginItem from the fragment's loginItem stream and passes it to
 * NotiFragment.showLoginDialog, which replaces any open login dialog with one for that item.
 */
package app.noti.adapter;

import app.entercode.LoginItem;

public final class LoginItemConsumer<T> implements io.reactivex.functions.Consumer {
    public final NotiFragment fragment;

    public LoginItemConsumer( NotiFragment notiFragment ) {
        this.fragment = notiFragment;
    }

    @Override
    public void accept( Object o ) {
        LoginItem loginItem = ( LoginItem ) o;
        NotiFragment notiFragment = this.fragment;
        NotiFragment.showLoginDialog( notiFragment, loginItem );
    }
}
