package app.di;

import android.content.Context;
import app.country.CountryInfoRepository;

public final class ContextBoundProvider implements b6.d.c_2 {
    public final c6.a.a<Context> context;

    public ContextBoundProvider(c6.a.a<Context> context) {
        this.context = context;
    }

    @Override
    public Object get() {
        Context ctx = context.get();
        // A new repository per call; nothing here caches it, so each injection gets its own
        // instance.
        CountryInfoRepository repository = new CountryInfoRepository(ctx);
        k3.k.b.c.f.d.a.k(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
