package app.noti.adapter;

import app.entercode.LoginItem;

/**
 * Drops items that LoginItem.Companion.isFlush reports as flush, so those never open the dialog.
 */
public final class LoginItemFilter<T> implements c.b.x.k {
    public static final LoginItemFilter INSTANCE = new LoginItemFilter<>();

    @Override
    public boolean a( Object o ) {
        LoginItem loginItem = ( LoginItem ) o;
        return !LoginItem.Companion.isFlush( loginItem );
    }
}
