/*
 * Predicate that ignores its input and passes only while the view model's UserStore reports the
 * user as not logged in. XOR with true negates isLoggedIn.
 */
package app.noti.adapter;

import app.account.UserStore;

public final class NotLoggedInFilter<T> implements io.reactivex.functions.Predicate {
    public final NotiFragment fragment;

    public NotLoggedInFilter( NotiFragment notiFragment ) {
        this.fragment = notiFragment;
    }

    @Override
    public boolean test( Object o ) {
        UserStore userStore = this.fragment.getNotiViewModel().userSessionManager;
        return userStore.isLoggedIn() ^ true;
    }
}
