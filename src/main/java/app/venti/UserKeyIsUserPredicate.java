/*
 * RxJava predicate with the same test as UserKeyIsUserFilter: it passes a UserKey only when
 * isUser() is true, and a null key throws.
 */
package app.venti;

import io.venti.data.user.UserKey;

/**
 * filter for user
 */
public final class UserKeyIsUserPredicate<T> implements io.reactivex.functions.Predicate<UserKey> {

    public static final UserKeyIsUserPredicate INSTANCE = new UserKeyIsUserPredicate();

    public UserKeyIsUserPredicate() {
    }

    @Override
    public boolean test(UserKey it) {
        return it.isUser();
    }
}
