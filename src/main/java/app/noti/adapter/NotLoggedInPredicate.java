/*
 * RxJava predicate that lets an item through only while the user is not logged in. Login state is
 * read from the fragment's view model user store on every test; the item itself is only checked
 * for null.
 */
package app.noti.adapter;

import app.account.UserStore;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class NotLoggedInPredicate<T> implements Predicate<Object> {
    public final NotiFragment fragment;

    public NotLoggedInPredicate(NotiFragment notiFragment) {
        this.fragment = notiFragment;
    }

    @Override
    public final boolean test(Object obj) {
        if (obj != null) {
            UserStore userSessionManager = this.fragment.getNotiViewModel().userSessionManager;
            // If the view model's user store was never assigned, Kotlin's uninitialized-property
            // exception is thrown; a null item instead fails the parameter check below.
            if (userSessionManager != null) {
                return !userSessionManager.isLoggedIn();
            }
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
