/*
 * Rx consumer that stores a login response in the repository's session store under the login type
 * fixed at construction, then copies username and nickname; apart from taking the type as a
 * parameter, it does what EmailLoginSaver does with LoginType.EMAIL.
 */
package app.account;

import app.constant.LoginType;
import io.reactivex.functions.Consumer;
import io.venti.data.user.LoginResp;

public final class LoginTypeSaver<T> implements Consumer {
    public final UserRepository repository;
    public final LoginType loginType;

    public LoginTypeSaver(UserRepository userRepository, LoginType loginType) {
        this.repository = userRepository;
        this.loginType = loginType;
    }

    public void accept(Object obj) {
        LoginResp loginResp = (LoginResp) obj;
        this.repository.getUserSessionManager().saveLogin(loginResp.getUserId(), loginResp.getAuthToken(), loginResp.getUserType(), true, this.loginType);
        this.repository.getUserSessionManager().setUsername(loginResp.getUsername());
        this.repository.getUserSessionManager().setNickname(loginResp.getNickname());
    }
}
