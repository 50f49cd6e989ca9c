package app.venti;

import io.venti.data.user.UserKey;

/**
 * filter for user
 */
public final class UserKeyIsUserPredicate<T> implements c.b.x.k<UserKey> {

    public static final UserKeyIsUserPredicate INSTANCE = new UserKeyIsUserPredicate();

    public UserKeyIsUserPredicate() {
    }

    @Override
    public boolean a(UserKey it) {
        // Keeps only keys where isUser() is true; a null key throws.
        return it.isUser();
    }
}
