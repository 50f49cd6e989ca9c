/*
 * Dagger factory that creates UploadApi from the builder's upload-specific Retrofit instance. It
 * fails fast if the module, the builder or that Retrofit instance is missing.
 */
package app.upload;

import app.ApiClientBuilder;

import retrofit2.Retrofit;

public final class UploadApiProvider implements dagger.internal.Factory {
    public final UploadModule module;
    public final javax.inject.Provider<ApiClientBuilder> apiProviderProvider;

    public UploadApiProvider(UploadModule module, javax.inject.Provider<ApiClientBuilder> apiProvider) {
        this.module = module;
        apiProviderProvider = apiProvider;
    }

    @Override
    public Object get() {
        UploadModule module = this.module;
        ApiClientBuilder apiProvider = apiProviderProvider.get();
        // The module is only checked for null here; the null throw raises a NullPointerException.
        if (module == null) {
            throw null;
        }
        if (apiProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "apiProvider");
            throw null;
        }
        // This Retrofit instance must be set on the builder before get runs, or the
        // uninitialized-property exception below is thrown.
        Retrofit retrofitUpload = apiProvider.uploadRetrofitApi;
        if (retrofitUpload == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("retrofitUpload");
            throw null;
        }
        UploadApi uploadApi = retrofitUpload.create(UploadApi.class);
        k3.k.b.c.f.d.a.k(uploadApi, "Cannot return null from a non-@Nullable @Provides method");
        return uploadApi;
    }
}
