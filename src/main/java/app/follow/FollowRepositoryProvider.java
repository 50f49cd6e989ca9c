/*
 * Dagger factory that makes a fresh FollowRepository on each get call and sets its API builder and
 * session store fields from the two held providers.
 */
package app.follow;

import app.ApiClientBuilder;

import app.account.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowRepositoryProvider implements Factory {
    public final Provider<ApiClientBuilder> apiProvider;
    public final Provider<UserStore> userSessionManagerProvider;

    public FollowRepositoryProvider(Provider<ApiClientBuilder> apiProvider, Provider<UserStore> userSessionManagerProvider) {
        this.apiProvider = apiProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    @Override
    public Object get() {
        Provider<ApiClientBuilder> apiProvider = this.apiProvider;
        Provider<UserStore> userSessionManagerProvider = this.userSessionManagerProvider;
        // The repository is built empty and filled by field assignment, so its followApi check
        // depends on both assignments below.
        FollowRepository result = new FollowRepository();
        result.apiProvider = apiProvider.get();
        result.userSessionManager = userSessionManagerProvider.get();
        return result;
    }
}
