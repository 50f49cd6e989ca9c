package io.venti.data;

import a6.w.g;
import a6.w.h;

import android.content.Context;

import c.a.y.search.SearchCommunityDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Concrete subclass whose f() builds the helper that creates, drops and checks the GuideEntity and
 * SearchCommunityEntity tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile, so a value written on one thread is seen by reads on other threads without
     * locking.
     */
    public volatile SearchCommunityDao helper;

    @Override // a6.w.g
    public a6.w.e e() {
        // Names the same two tables that a() creates and b() drops; keep the three places in step.
        return new a6.w.e(this, "GuideEntity", "SearchCommunityEntity");
    }

    @Override // a6.w.g
    public a6.y.a.c_2 f(a6.w.a config) {
        h openHelper = new h(config, new h.a(2) {

            @Override // a6.w.h.a
            public void a(a6.y.a.b db) {
                ((a6.y.a.f.a) db).f.execSQL("CREATE TABLE IF NOT EXISTS `GuideEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                a6.y.a.f.a database = (a6.y.a.f.a) db;
                // communityId is the sole primary key, so the table holds at most one row per
                // community.
                database.f.execSQL("CREATE TABLE IF NOT EXISTS `SearchCommunityEntity` (`communityId` INTEGER NOT NULL, `communityName` TEXT, `roundLogoImagePath` TEXT, `coverImagePath` TEXT, `backgroundImagePath` TEXT, `memberCount` INTEGER NOT NULL, `insertedAt` INTEGER NOT NULL, PRIMARY KEY(`communityId`))");
                database.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 leaves a single row however often this
                // runs; the literal is the same first string passed to h below, so change both
                // together.
                database.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7c178ad6230e5cea9eb275dd2f8c6ecb\")");
            }

            @Override // a6.w.h.a
            public void b(a6.y.a.b db) {
                ((a6.y.a.f.a) db).f.execSQL("DROP TABLE IF EXISTS `GuideEntity`");
                ((a6.y.a.f.a) db).f.execSQL("DROP TABLE IF EXISTS `SearchCommunityEntity`");
            }

            @Override // a6.w.h.a
            public void c(a6.y.a.b db) {
                // A null list is skipped; a null entry ends here with a NullPointerException from
                // throw null.
                List<g.b> list = AppDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (AppDatabase_Impl.this.h.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override // a6.w.h.a
            public void d(a6.y.a.b db) {
                // a_5 is assigned before i(db) runs, so i already finds this db there.
                AppDatabase_Impl.this.a_5 = db;
                AppDatabase_Impl.this.i(db);
                List<g.b> list = AppDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (AppDatabase_Impl.this.h.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            // Checks that the tables on disk match the expected schema.
            @Override // a6.w.h.a
            public void e(a6.y.a.b db) {
                HashMap<String, a6.w.q.b.a> guideColumns = new HashMap<>(1);
                // In each column entry the boolean mirrors NOT NULL in the CREATE statement and
                // the number is the column's position in the primary key, 0 when it is not part of
                // the key.
                guideColumns.put("id", new a6.w.q.b.a("id", "INTEGER", true, 1));
                a6.w.q.b expectedGuide = new a6.w.q.b("GuideEntity", guideColumns, new HashSet<>(0), new HashSet<>(0));
                a6.w.q.b foundGuide = a6.w.q.b.a(db, "GuideEntity");
                // Any difference stops opening with IllegalStateException carrying both the
                // expected and the found description.
                if (!expectedGuide.equals(foundGuide)) {
                    throw new IllegalStateException("Migration didn't properly handle GuideEntity(io.venti.data.guide.GuideEntity).\n Expected:\n" + expectedGuide + "\n Found:\n" + foundGuide);
                }
                HashMap<String, a6.w.q.b.a> searchColumns = new HashMap<>(7);
                searchColumns.put("communityId", new a6.w.q.b.a("communityId", "INTEGER", true, 1));
                searchColumns.put("communityName", new a6.w.q.b.a("communityName", "TEXT", false, 0));
                searchColumns.put("roundLogoImagePath", new a6.w.q.b.a("roundLogoImagePath", "TEXT", false, 0));
                searchColumns.put("coverImagePath", new a6.w.q.b.a("coverImagePath", "TEXT", false, 0));
                searchColumns.put("backgroundImagePath", new a6.w.q.b.a("backgroundImagePath", "TEXT", false, 0));
                searchColumns.put("memberCount", new a6.w.q.b.a("memberCount", "INTEGER", true, 0));
                searchColumns.put("insertedAt", new a6.w.q.b.a("insertedAt", "INTEGER", true, 0));
                a6.w.q.b expectedSearch = new a6.w.q.b("SearchCommunityEntity", searchColumns, new HashSet<>(0), new HashSet<>(0));
                a6.w.q.b foundSearch = a6.w.q.b.a(db, "SearchCommunityEntity");
                if (!expectedSearch.equals(foundSearch)) {
                    throw new IllegalStateException("Migration didn't properly handle SearchCommunityEntity(io.venti.data.search.SearchCommunityEntity).\n Expected:\n" + expectedSearch + "\n Found:\n" + foundSearch);
                }
            }
        }, "7c178ad6230e5cea9eb275dd2f8c6ecb", "8de496f512bc9e89cca083ecaf7a6d6d");
        Context context = config.b;
        String name = config.c;
        // Only a null context is rejected here; name is passed on unchecked.
        if (context != null) {
            return config.a.a(new a6.y.a.c_2.b(context, name, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
