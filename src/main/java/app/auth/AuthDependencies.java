/*
 * Holds the collaborators the auth code needs, filled in by its factory, and builds the auth API
 * client from the session token. Two subjects carry session and logout errors to whoever is
 * subscribed when they fire.
 */
package app.auth;

import app.ApiClientBuilder;
import app.DeviceInfo;
import app.account.UserStore;

import io.reactivex.subjects.PublishSubject;

public final class AuthDependencies {
    public UserStore userSessionManager;

    public DeviceInfo deviceInfo;

    /* Network */
    public ApiClientBuilder apiProvider;

    /**
     * PublishSubject delivers only to current subscribers; anything emitted before a subscription
     * is lost to it.
     */
    public final PublishSubject<Throwable> sessionErrors = PublishSubject.create();
    public final PublishSubject<Throwable> logoutErrors = PublishSubject.create();

    public AuthDependencies() {
    }

    /**
     * API를 생성해주는 함수.
     */
    public AuthApi createApi() {
        // The token is read once, at this call; apiProvider and userSessionManager must already be
        // set.
        return apiProvider.createAuthService(
                userSessionManager.getAuthToken(),
                true,
                AuthApi.class
        );
    }

    // getter

    public UserStore getUserSessionManager() {
        return userSessionManager;
    }

}
