/*
 * Dagger factory that builds a new MonitorDependencies on each get call and copies one value from
 * each held provider into the holder's fields.
 */
package app.monitor;

import app.ApiClientBuilder;

import app.account.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorDependenciesProvider implements Factory {
    public final Provider<ApiClientBuilder> apiProvider;
    /**
     * Despite its name this field holds the provider, not the store; get resolves it every time it
     * builds a holder.
     */
    public final Provider<UserStore> userSessionManager;

    public MonitorDependenciesProvider(Provider<ApiClientBuilder> apiProvider, Provider<UserStore> userSessionManagerProvider) {
        this.apiProvider = apiProvider;
        this.userSessionManager = userSessionManagerProvider;
    }

    @Override
    public Object get() {
        Provider<ApiClientBuilder> apiProvider = this.apiProvider;
        Provider<UserStore> userSessionManager = this.userSessionManager;
        MonitorDependencies monitorDependencies = new MonitorDependencies();
        monitorDependencies.apiProvider = apiProvider.get();
        monitorDependencies.userSessionManager = userSessionManager.get();
        return monitorDependencies;
    }
}
