package c.a.y.nps;

import app.ApiClientBuilder;
import app.account.UserStore;

/**
 * Builds a new holder per get(), taking the current value from each provider.
 */
public final class NpsDependenciesFactory implements b6.d.c_2 {
    public final c6.a.a<ApiClientBuilder> apiProviderProvider;
    public final c6.a.a<UserStore> userSessionManagerProvider;

    public NpsDependenciesFactory(c6.a.a<ApiClientBuilder> apiProviderProvider, c6.a.a<UserStore> userSessionManagerProvider) {
        this.apiProviderProvider = apiProviderProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    @Override
    public Object get() {
        NpsDependencies npsDependencies = new NpsDependencies();
        npsDependencies.apiProvider = this.apiProviderProvider.get();
        npsDependencies.userSessionManager = this.userSessionManagerProvider.get();
        return npsDependencies;
    }
}
