package app.account;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Session contract supplying a logged-in stream and a logout call, one per channel from
 * SessionFactory.
 */
public interface SessionRepository {

    Maybe<Boolean> observeLoggedIn();

    Single<Boolean> logout();
}
