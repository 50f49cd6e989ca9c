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

    // The session mappers call the channel's handler by these names: signing out is the logout, signing in
    // again checks that the channel still holds its sign-in.
    default Single<Boolean> signOut() {
        return logout();
    }

    default Single<Boolean> signIn() {
        return observeLoggedIn().toSingle(false);
    }
}
