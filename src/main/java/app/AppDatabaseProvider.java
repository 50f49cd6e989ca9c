/*
 * Dagger factory that builds the disk-backed Room AppDatabase in the file named "database" and
 * registers the migration held by DatabaseModule. Each get() call fetches the Context from the
 * injected provider and builds a new database instance.
 */
package app;

import android.content.Context;
import android.util.Log;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.AppDatabase;

import java.util.HashSet;
import java.util.TreeMap;

import k3.k.b.c.f.d.a;

public final class AppDatabaseProvider implements Factory {

    public final DatabaseModule module;

    public final Provider<Context> contextProvider;

    public AppDatabaseProvider(DatabaseModule module,
                               Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        Context context = contextProvider.get();
        // The module is checked before the context. A null module ends in a NullPointerException
        // from throw null, and a null context fails the Kotlin parameter check.
        if (module == null) {
            throw null;
        }
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
        androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, "database");
        // Room runs this migration when an existing file's version matches its start, 1, and the
        // database's declared version matches its end, 2.
        androidx.room.migration.Migration[] migrations = new androidx.room.migration.Migration[1];
        migrations[0] = module.migration;
        // (Room's builder keeps its migration table private: the inlined addMigrations is the call.)
        builder.addMigrations(migrations);
        androidx.room.RoomDatabase built = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(built, "Room.databaseBuilder(con\u2026O_2)\n            .build()");
        AppDatabase db = (AppDatabase) built;
        a.k(
                db,
                "Cannot return null from a non-@Nullable @Provides method");
        return db;
    }

}
