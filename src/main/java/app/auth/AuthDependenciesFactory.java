/*
 * Dagger factory that builds a fresh AuthDependencies on every get(), pulling one value from each
 * provider into a public field.
 */
package app.auth;

import app.ApiClientBuilder;
import app.DeviceInfo;
import app.account.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDependenciesFactory implements Factory<AuthDependencies> {

    /**
     * Field names differ from what they supply: apiProvider gives the UserStore,
     * userSessionManager the DeviceInfo and repository the ApiClientBuilder.
     */
    public final Provider<UserStore> apiProvider;
    public final Provider<DeviceInfo> userSessionManager;
    public final Provider<ApiClientBuilder> repository;

    public AuthDependenciesFactory(
            final Provider<UserStore> apiProvider,
            final Provider<DeviceInfo> userSessionManager,
            final Provider<ApiClientBuilder> repository
    ) {
        this.apiProvider = apiProvider;
        this.userSessionManager = userSessionManager;
        this.repository = repository;
    }

    @Override
    public AuthDependencies get() {
        AuthDependencies temp = new AuthDependencies();
        temp.userSessionManager = apiProvider.get();
        temp.deviceInfo = userSessionManager.get();
        temp.apiProvider = repository.get();
        return temp;
    }
}
