/*
 * Dagger factory that builds a new UserApi service from the injected ApiClientBuilder on each
 * get() call and returns it. A null module or builder ends in an exception instead of a service.
 */
package app.account;

import app.ApiClientBuilder;

public final class ApiServiceProvider implements dagger.internal.Factory {
    public final ApiModule apiModule;
    public final javax.inject.Provider<ApiClientBuilder> apiProvider;

    public ApiServiceProvider(ApiModule ApiModule, javax.inject.Provider<ApiClientBuilder> provider) {
        this.apiModule = ApiModule;
        this.apiProvider = provider;
    }

    @Override
    public Object get() {
        ApiModule ApiModule = this.apiModule;
        ApiClientBuilder apiClientBuilder = this.apiProvider.get();
        if (ApiModule == null) {
            // throw null raises a NullPointerException, so a missing module fails before the
            // builder is used.
            throw null;
        }
        if (apiClientBuilder != null) {
            // The builder produces the implementation of the annotated UserApi interface, which is
            // then passed to k together with the null-return message before being returned.
            UserApi userApi = apiClientBuilder.createService(UserApi.class);
            k3.k.b.c.f.d.a.k(userApi, "Cannot return null from a non-@Nullable @Provides method");
            return userApi;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "apiProvider");
        throw null;
    }
}
