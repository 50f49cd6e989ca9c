package app.account;

import io.reactivex.functions.Consumer;
import io.venti.data.user.LogoutResp;

/**
 * Stores the session returned by logout, keeping the user type the server reported.
 */
public final class LogoutSessionSaver<T> implements Consumer {
    public final LogoutHandler logoutHandler;
    public final LogoutResp logoutResp;

    public LogoutSessionSaver(LogoutHandler logoutHandler, LogoutResp logoutResp) {
        this.logoutHandler = logoutHandler;
        this.logoutResp = logoutResp;
    }

    public void accept(Object obj) {
        // Switch to the session returned by the logout call; the login type keeps its default.
        UserStore.saveLogin$default(this.logoutHandler.repository.getUserSessionManager(), this.logoutResp.getGuestId(), this.logoutResp.getAuthToken(), this.logoutResp.getUserType(), false, null, 16);
    }
}
