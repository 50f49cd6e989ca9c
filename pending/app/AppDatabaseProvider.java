package app;

import android.content.Context;
import android.util.Log;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.AppDatabase;

import java.util.HashSet;
import java.util.TreeMap;

import k3.k.b.c.f.d;

public final class AppDatabaseProvider implements c_2 {

    public final DatabaseModule module;

    public final a<Context> contextProvider;

    public AppDatabaseProvider(DatabaseModule module,
                               a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The module is read before the null checks, so a null module only fails after the context
        // has been fetched.
        DatabaseModule module = this.module;
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
        a6.w.g.a builder = new a6.w.g.a<>(context, AppDatabase.class, "database");
        a6.w.p.a[] migrations = new a6.w.p.a[1];
        migrations[0] = module.migration;
        // Record each migration's start and end versions, then register it by those versions.
        if (builder.k == null) {
            builder.k = new HashSet<>();
        }
        for (int i = 0; i < migrations.length; i++) {
            a6.w.p.a migration = migrations[i];
            builder.k.add(migration.a);
            builder.k.add(migration.b);
        }
        // The migration container must already exist on the builder; a null container throws
        // before any migration is stored.
        a6.w.g.d container = builder.j;
        if (container == null) {
            throw null;
        }
        for (int i = 0; i < migrations.length; i++) {
            a6.w.p.a migration = migrations[i];
            int start = migration.a;
            int end = migration.b;
            // Migrations are indexed first by start version, then by end version, so a 1 to 2
            // migration lands under key 1, then key 2.
            TreeMap<Integer, a6.w.p.a> byEnd = container.a.get(start);
            if (byEnd == null) {
                byEnd = new TreeMap<>();
                container.a.put(start, byEnd);
            }
            a6.w.p.a existing = byEnd.get(end);
            // A second migration with the same start and end replaces the first, with only a
            // warning logged.
            if (existing != null) {
                Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
            }
            byEnd.put(end, migration);
        }
        a6.w.g built = builder.a();
        Intrinsics.checkExpressionValueIsNotNull(built, "Room.databaseBuilder(con\u2026O_2)\n            .build()");
        AppDatabase db = (AppDatabase) built;
        // The built database is checked to be non-null before it is handed out, because the
        // provider may not return null.
        d.a.k(
                db,
                "Cannot return null from a non-@Nullable @Provides method");
        return db;
    }

}
