/*
 * RxJava predicate that passes a UserKey only when its isUser() returns true; a null key throws
 * NullPointerException.
 */
package app.venti;

import io.venti.data.user.UserKey;

/**
 * filter for user
 */
public final class UserKeyIsUserFilter<T> implements io.reactivex.functions.Predicate<UserKey> {

    public static final UserKeyIsUserFilter INSTANCE = new UserKeyIsUserFilter();

    public UserKeyIsUserFilter() {
    }

    @Override
    public boolean test(UserKey it) {
        return it.isUser();
    }
}
