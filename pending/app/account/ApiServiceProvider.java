package app.account;

import app.ApiClientBuilder;

/**
 * Provides the UserApi service, created from the injected ApiClientBuilder on every get call.
 */
public final class ApiServiceProvider implements b6.d.c_2 {
    public final ApiModule apiModule;
    public final c6.a.a<ApiClientBuilder> apiProvider;

    public ApiServiceProvider(ApiModule ApiModule, c6.a.a<ApiClientBuilder> provider) {
        this.apiModule = ApiModule;
        this.apiProvider = provider;
    }

    @Override
    public Object get() {
        ApiModule ApiModule = this.apiModule;
        ApiClientBuilder apiClientBuilder = this.apiProvider.get();
        if (ApiModule == null) {
            throw null;
        }
        if (apiClientBuilder != null) {
            UserApi userApi = apiClientBuilder.createService(UserApi.class);
            // Fails if the builder returns null, since this provider must never yield null.
            k3.k.b.c.f.d.a.k(userApi, "Cannot return null from a non-@Nullable @Provides method");
            return userApi;
        }
        d6.r.c.g.g("apiProvider");
        throw null;
    }
}
