/*
 * Dagger factory that creates a new NpsDependencies on each get() and sets both public fields from
 * their providers. Callers receive a populated holder, never a shared one.
 */
package c.a.y.nps;

import app.ApiClientBuilder;
import app.account.UserStore;

public final class NpsDependenciesFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ApiClientBuilder> apiProviderProvider;
    public final javax.inject.Provider<UserStore> userSessionManagerProvider;

    public NpsDependenciesFactory(javax.inject.Provider<ApiClientBuilder> apiProviderProvider, javax.inject.Provider<UserStore> userSessionManagerProvider) {
        this.apiProviderProvider = apiProviderProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    @Override
    public Object get() {
        NpsDependencies npsDependencies = new NpsDependencies();
        // Each provider is queried once per get(). Any scoping that makes the values shared comes
        // from the providers, not from this factory.
        npsDependencies.apiProvider = this.apiProviderProvider.get();
        npsDependencies.userSessionManager = this.userSessionManagerProvider.get();
        return npsDependencies;
    }
}
