package app.upload;

import app.ApiClientBuilder;

import h6.d0;

public final class UploadApiProvider implements b6.d.c_2 {
    public final UploadModule module;
    public final c6.a.a<ApiClientBuilder> apiProviderProvider;

    public UploadApiProvider(UploadModule module, c6.a.a<ApiClientBuilder> apiProvider) {
        this.module = module;
        apiProviderProvider = apiProvider;
    }

    @Override
    public Object get() {
        UploadModule module = this.module;
        ApiClientBuilder apiProvider = apiProviderProvider.get();
        if (module == null) {
            throw null;
        }
        if (apiProvider == null) {
            d6.r.c.g.g("apiProvider");
            throw null;
        }
        d0 retrofitUpload = apiProvider.retrofitUpload;
        if (retrofitUpload == null) {
            d6.r.c.g.h("retrofitUpload");
            throw null;
        }
        UploadApi uploadApi = retrofitUpload.b(UploadApi.class);
        k3.k.b.c.f.d.a.k(uploadApi, "Cannot return null from a non-@Nullable @Provides method");
        return uploadApi;
    }
}
