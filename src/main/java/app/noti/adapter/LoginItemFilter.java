/*
 * Shared, stateless predicate that passes a LoginItem only when LoginItem.Companion.isFlush
 * reports false for it.
 */
package app.noti.adapter;

import app.entercode.LoginItem;

public final class LoginItemFilter<T> implements io.reactivex.functions.Predicate {
    public static final LoginItemFilter INSTANCE = new LoginItemFilter<>();

    @Override
    public boolean test( Object o ) {
        LoginItem loginItem = ( LoginItem ) o;
        return !LoginItem.Companion.isFlush( loginItem );
    }
}
