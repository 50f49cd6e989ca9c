/*
 * Builds a new CountryInfoRepository from the supplied Context on every get call. Nothing is
 * cached here, so two calls yield two separate repositories.
 */
package app.di;

import android.content.Context;
import app.country.CountryInfoRepository;

public final class ContextBoundProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> context;

    public ContextBoundProvider(javax.inject.Provider<Context> context) {
        this.context = context;
    }

    @Override
    public Object get() {
        Context ctx = context.get();
        CountryInfoRepository repository = new CountryInfoRepository(ctx);
        k3.k.b.c.f.d.a.k(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
