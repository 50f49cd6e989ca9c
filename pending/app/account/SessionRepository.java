package app.account;

import c.b.h;
import c.b.r;

/**
 * Session contract supplying a logged-in stream and a logout call, one per channel from
 * SessionFactory.
 */
public interface SessionRepository {

    h<Boolean> observeLoggedIn();

    r<Boolean> logout();
}
