/*
 * Dagger factory that supplies the SearchCommunityApi. On each get() it builds the service from
 * the provided ApiClientBuilder, after requiring a non-null module.
 */
package c.a.y.search;

import app.ApiClientBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class SearchApiFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ApiClientBuilder> apiProvider;
    public final SearchModule module;

    public SearchApiFactory(SearchModule module, javax.inject.Provider<ApiClientBuilder> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        ApiClientBuilder apiClientBuilder = this.apiProvider.get();
        // A null module ends in throw null, which raises a NullPointerException.
        if (this.module != null) {
            if (apiClientBuilder != null) {
                // Uses createService rather than createAuthService, so no auth token is passed for
                // community search.
                SearchCommunityApi searchApi = apiClientBuilder.createService(SearchCommunityApi.class);
                k3.k.b.c.f.d.a.k(searchApi, "Cannot return null from a non-@Nullable @Provides method");
                return searchApi;
            }
            Intrinsics.checkParameterIsNotNull(apiClientBuilder, "apiProvider");
            throw null;
        }
        throw null;
    }
}
