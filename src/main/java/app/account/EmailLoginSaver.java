/*
 * Rx consumer that records a successful email login: it saves the response's user id, auth token
 * and user type under LoginType.EMAIL, then copies its username and nickname into the session
 * store, which throws if the repository has no store yet.
 */
package app.account;

import app.constant.LoginType;
import io.reactivex.functions.Consumer;
import io.venti.data.user.LoginResp;

public final class EmailLoginSaver<T> implements Consumer {
    public final UserRepository repository;

    public EmailLoginSaver(UserRepository userRepository) {
        this.repository = userRepository;
    }

    public void accept(Object obj) {
        LoginResp loginResp = (LoginResp) obj;
        this.repository.getUserSessionManager().saveLogin(loginResp.getUserId(), loginResp.getAuthToken(), loginResp.getUserType(), true, LoginType.EMAIL);
        this.repository.getUserSessionManager().setUsername(loginResp.getUsername());
        this.repository.getUserSessionManager().setNickname(loginResp.getNickname());
    }
}
