/*
 * Dagger factory that builds the Room InMemoryDatabase, which is kept only in memory, so its data
 * lasts only as long as the instance. Each get() call builds a new, empty instance.
 */
package app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.InMemoryDatabase;

import k3.k.b.c.f.d.a;

public final class InMemoryDatabaseProvider implements Factory {

    public final DatabaseModule module;

    public final Provider<Context> contextProvider;

    public InMemoryDatabaseProvider(DatabaseModule module,
                                    Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        Context context = this.contextProvider.get();
        // The module is checked before the context. A null module ends in a NullPointerException,
        // and a null context fails the Kotlin parameter check.
        if (module == null) {
            throw null;
        }
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
        androidx.room.RoomDatabase.Builder builder = androidx.room.Room.inMemoryDatabaseBuilder(context, InMemoryDatabase.class);
        // No migrations are registered, so on a schema version change Room recreates the tables
        // instead of failing.
        builder.fallbackToDestructiveMigration();
        androidx.room.RoomDatabase built = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(built, "Room.inMemoryDatabaseBui\u2026on()\n            .build()");
        InMemoryDatabase db = (InMemoryDatabase) built;
        a.k(
                db,
                "Cannot return null from a non-@Nullable @Provides method");
        return db;
    }
}
