/*
 * Filters LoginItem events by what kind of user the current session holds, read from a UserStore
 * reached through a MainTabFragment. Variant 0 uses the fragment's own userSessionManager and
 * passes items only for a guest key. Variant 1 uses the one on the fragment's main tab view model
 * and passes items whenever the key is not a user. A null item throws a NullPointerException, and
 * any other variant throws too.
 */
package unnamed;

import app.account.UserStore;
import app.entercode.LoginItem;
import app.home.MainTabFragment;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class SessionUserPredicate<T> implements Predicate<LoginItem> {
    public final int variant;
    public final Object target;

    @Override
    public final boolean test(LoginItem loginItem) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                LoginItem item = loginItem;
                if (item != null) {
                    // An unset userSessionManager throws UninitializedPropertyAccessException
                    // rather than returning false, so the store must be assigned before events
                    // reach this predicate.
                    UserStore userStore = ((MainTabFragment) this.target).getMainTabViewModel().userSessionManager;
                    if (userStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                        throw null;
                    } else if (!userStore.getUserKey().isUser()) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    Intrinsics.throwJavaNpe("it");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            LoginItem item = loginItem;
            if (item != null) {
                // Variant 0 follows the same null and uninitialized rules but tests isGuest() on
                // the fragment's own store.
                UserStore userStore = ((MainTabFragment) this.target).userSessionManager;
                if (userStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                    throw null;
                } else if (userStore.getUserKey().isGuest()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                Intrinsics.throwJavaNpe("it");
                throw null;
            }
        }
    }

    public SessionUserPredicate(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
