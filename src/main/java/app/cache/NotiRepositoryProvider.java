/*
 * Dagger factory that makes a fresh NotiRepository on each get call and sets its session store and
 * API builder fields from the two held providers.
 */
package app.cache;

import app.ApiClientBuilder;

import app.account.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotiRepositoryProvider implements Factory {
    public final Provider<UserStore> userSessionManagerProvider;
    public final Provider<ApiClientBuilder> apiProvider;

    public NotiRepositoryProvider(Provider<UserStore> userSessionManagerProvider, Provider<ApiClientBuilder> apiProvider) {
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        Provider<UserStore> userSessionManagerProvider = this.userSessionManagerProvider;
        Provider<ApiClientBuilder> apiProvider = this.apiProvider;
        // The repository has a no-argument constructor and is filled by field assignment, so its
        // methods depend on the two assignments below having run.
        NotiRepository result = new NotiRepository();
        result.userSessionManager = userSessionManagerProvider.get();
        result.apiProvider = apiProvider.get();
        return result;
    }
}
