package app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.InMemoryDatabase;

import k3.k.b.c.f.d;

public final class InMemoryDatabaseProvider implements c_2 {

    public final DatabaseModule module;

    public final a<Context> contextProvider;

    public InMemoryDatabaseProvider(DatabaseModule module,
                                    a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        Context context = this.contextProvider.get();
        if (module == null) {
            throw null;
        }
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
        // A null name gives a database that is not backed by a file, so its contents last only as
        // long as the instance.
        a6.w.g.a builder = new a6.w.g.a<>(context, InMemoryDatabase.class, null);
        // These two builder flags are set here and left at their defaults in the file-backed
        // provider.
        builder.h = false;
        builder.i = true;
        a6.w.g built = builder.a();
        Intrinsics.checkExpressionValueIsNotNull(built, "Room.inMemoryDatabaseBui\u2026on()\n            .build()");
        InMemoryDatabase db = (InMemoryDatabase) built;
        d.a.k(
                db,
                "Cannot return null from a non-@Nullable @Provides method");
        return db;
    }
}
