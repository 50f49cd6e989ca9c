/*
 * A stateless predicate for session streams, shared as one INSTANCE; a key passes exactly when its
 * isUser returns true.
 */
package app.home;

import io.reactivex.functions.Predicate;
import io.venti.data.user.UserKey;

/**
 * Passes a session key only for a logged-in user; guest keys are dropped.
 */
public final class SessionFilter<T> implements Predicate<UserKey> {
    public static final SessionFilter INSTANCE = new SessionFilter<>();

    @Override
    public boolean test(UserKey userKey) {
        return userKey.isUser();
    }
}
