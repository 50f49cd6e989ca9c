/*
 * Dagger factory that builds the dynamic URL client from the API builder on each get call through
 * createService, which takes no auth token, unlike the repositories' createAuthService. The module
 * is only checked for null and contributes nothing else to the client.
 */
package app.urlapi;

import app.ApiClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import k3.k.b.c.f.d.a;

public final class DynamicUrlApiProvider implements Factory {
    public final DynamicUrlModule module;
    public final Provider<ApiClientBuilder> apiProvider;

    public DynamicUrlApiProvider(DynamicUrlModule module, Provider<ApiClientBuilder> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        DynamicUrlModule dynamicUrlModule = this.module;
        // The builder is fetched from the provider before the module check, so the provider runs
        // even when the module turns out to be null.
        ApiClientBuilder apiClientBuilder = this.apiProvider.get();
        // A null module or a null builder throws here, before any client is built.
        if (dynamicUrlModule == null) throw null;
        if (apiClientBuilder == null) { Intrinsics.checkParameterIsNotNull(null, "apiProvider");
            throw null; }
        DynamicUrlApi dynamicUrlApi = apiClientBuilder.createService(DynamicUrlApi.class);
        a.k(dynamicUrlApi, "Cannot return null from a non-@Nullable @Provides method");
        return dynamicUrlApi;
    }
}
