package io.venti.data;

import a6.w.g;
import a6.w.h;

import android.content.Context;

import app.community.CommunityInfoDao;
import app.community.CommunityRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Concrete subclass whose f() builds the helper that creates, drops and checks the CommunityMeta,
 * CommunityInfo and GuideMemoryEntity tables.
 */
public final class InMemoryDatabase_Impl extends InMemoryDatabase {
    /**
     * volatile, so a value written on one thread is seen by reads on other threads without
     * locking.
     */
    public volatile CommunityInfoDao memoryStore;
    /**
     * volatile for the same cross-thread visibility as memoryStore.
     */
    public volatile CommunityRepository memoryCache;

    @Override // a6.w.g
    public a6.w.e e() {
        // Names the same three tables that a() creates and b() drops; keep the three places in
        // step.
        return new a6.w.e(this, "CommunityMeta", "CommunityInfo", "GuideMemoryEntity");
    }

    @Override // a6.w.g
    public a6.y.a.c_2 f(a6.w.a config) {
        h openHelper = new h(config, new h.a(1) {

            @Override // a6.w.h.a
            public void a(a6.y.a.b db) {
                ((a6.y.a.f.a) db).f.execSQL("CREATE TABLE IF NOT EXISTS `CommunityMeta` (`communityId` INTEGER NOT NULL, `communityName` TEXT, `communityAuthorityLevel` INTEGER NOT NULL, `communityType` INTEGER NOT NULL, `about` TEXT, `description` TEXT, `joined` INTEGER NOT NULL, `roundLogoImagePath` TEXT, `coverImagePath` TEXT, `backgroundImagePath` TEXT, `memberCount` INTEGER NOT NULL, `contentCount` INTEGER NOT NULL, `newContent` INTEGER NOT NULL, `shareLinkUrl` TEXT, `ranking` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `popularContentCount` INTEGER NOT NULL, `joinEngageRate` INTEGER NOT NULL, PRIMARY KEY(`communityId`))");
                a6.y.a.f.a database = (a6.y.a.f.a) db;
                // Composite key: one row per community, owner and list together; the same
                // communityId may repeat under another ownerId or listId, but never the same
                // triple twice.
                database.f.execSQL("CREATE TABLE IF NOT EXISTS `CommunityInfo` (`communityId` INTEGER NOT NULL, `ownerId` TEXT NOT NULL, `listId` TEXT NOT NULL, `orderAt` INTEGER NOT NULL, PRIMARY KEY(`communityId`, `ownerId`, `listId`))");
                database.f.execSQL("CREATE TABLE IF NOT EXISTS `GuideMemoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                database.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 leaves a single row however often this
                // runs; the literal is the same first string passed to h below, so change both
                // together.
                database.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8edb511426a31378f3c1c700a37bd408\")");
            }

            @Override // a6.w.h.a
            public void b(a6.y.a.b db) {
                ((a6.y.a.f.a) db).f.execSQL("DROP TABLE IF EXISTS `CommunityMeta`");
                a6.y.a.f.a database = (a6.y.a.f.a) db;
                database.f.execSQL("DROP TABLE IF EXISTS `CommunityInfo`");
                database.f.execSQL("DROP TABLE IF EXISTS `GuideMemoryEntity`");
            }

            @Override // a6.w.h.a
            public void c(a6.y.a.b db) {
                // A null list is skipped; a null entry ends here with a NullPointerException from
                // throw null.
                List<g.b> list = InMemoryDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (InMemoryDatabase_Impl.this.h.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override // a6.w.h.a
            public void d(a6.y.a.b db) {
                // a_5 is assigned before i(db) runs, so i already finds this db there.
                InMemoryDatabase_Impl.this.a_5 = db;
                InMemoryDatabase_Impl.this.i(db);
                List<g.b> list = InMemoryDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (InMemoryDatabase_Impl.this.h.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            // Checks that the tables on disk match the expected schema.
            @Override // a6.w.h.a
            public void e(a6.y.a.b db) {
                // The capacity 18 equals the number of columns put below, one per column of the
                // CREATE statement.
                HashMap<String, a6.w.q.b.a> metaColumns = new HashMap<>(18);
                // The boolean mirrors NOT NULL and the number is the primary-key position, 0 for
                // columns outside the key.
                metaColumns.put("communityId", new a6.w.q.b.a("communityId", "INTEGER", true, 1));
                metaColumns.put("communityName", new a6.w.q.b.a("communityName", "TEXT", false, 0));
                metaColumns.put("communityAuthorityLevel", new a6.w.q.b.a("communityAuthorityLevel", "INTEGER", true, 0));
                metaColumns.put("communityType", new a6.w.q.b.a("communityType", "INTEGER", true, 0));
                metaColumns.put("about", new a6.w.q.b.a("about", "TEXT", false, 0));
                metaColumns.put("description", new a6.w.q.b.a("description", "TEXT", false, 0));
                metaColumns.put("joined", new a6.w.q.b.a("joined", "INTEGER", true, 0));
                metaColumns.put("roundLogoImagePath", new a6.w.q.b.a("roundLogoImagePath", "TEXT", false, 0));
                metaColumns.put("coverImagePath", new a6.w.q.b.a("coverImagePath", "TEXT", false, 0));
                metaColumns.put("backgroundImagePath", new a6.w.q.b.a("backgroundImagePath", "TEXT", false, 0));
                metaColumns.put("memberCount", new a6.w.q.b.a("memberCount", "INTEGER", true, 0));
                metaColumns.put("contentCount", new a6.w.q.b.a("contentCount", "INTEGER", true, 0));
                metaColumns.put("newContent", new a6.w.q.b.a("newContent", "INTEGER", true, 0));
                metaColumns.put("shareLinkUrl", new a6.w.q.b.a("shareLinkUrl", "TEXT", false, 0));
                metaColumns.put("ranking", new a6.w.q.b.a("ranking", "INTEGER", true, 0));
                metaColumns.put("blocked", new a6.w.q.b.a("blocked", "INTEGER", true, 0));
                metaColumns.put("popularContentCount", new a6.w.q.b.a("popularContentCount", "INTEGER", true, 0));
                metaColumns.put("joinEngageRate", new a6.w.q.b.a("joinEngageRate", "INTEGER", true, 0));
                a6.w.q.b expectedMeta = new a6.w.q.b("CommunityMeta", metaColumns, new HashSet<>(0), new HashSet<>(0));
                a6.w.q.b foundMeta = a6.w.q.b.a(db, "CommunityMeta");
                // Any difference stops opening with IllegalStateException carrying both the
                // expected and the found description.
                if (!expectedMeta.equals(foundMeta)) {
                    throw new IllegalStateException("Migration didn't properly handle CommunityMeta(io.venti.data.community.CommunityMeta).\n Expected:\n" + expectedMeta + "\n Found:\n" + foundMeta);
                }
                HashMap<String, a6.w.q.b.a> infoColumns = new HashMap<>(4);
                infoColumns.put("communityId", new a6.w.q.b.a("communityId", "INTEGER", true, 1));
                // Positions 1, 2 and 3 follow the order communityId, ownerId, listId in the
                // PRIMARY KEY clause.
                infoColumns.put("ownerId", new a6.w.q.b.a("ownerId", "TEXT", true, 2));
                infoColumns.put("listId", new a6.w.q.b.a("listId", "TEXT", true, 3));
                infoColumns.put("orderAt", new a6.w.q.b.a("orderAt", "INTEGER", true, 0));
                a6.w.q.b expectedInfo = new a6.w.q.b("CommunityInfo", infoColumns, new HashSet<>(0), new HashSet<>(0));
                a6.w.q.b foundInfo = a6.w.q.b.a(db, "CommunityInfo");
                if (!expectedInfo.equals(foundInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle CommunityInfo(io.venti.data.community.CommunityInfo).\n Expected:\n" + expectedInfo + "\n Found:\n" + foundInfo);
                }
                HashMap<String, a6.w.q.b.a> guideColumns = new HashMap<>(1);
                guideColumns.put("id", new a6.w.q.b.a("id", "INTEGER", true, 1));
                a6.w.q.b expectedGuide = new a6.w.q.b("GuideMemoryEntity", guideColumns, new HashSet<>(0), new HashSet<>(0));
                a6.w.q.b foundGuide = a6.w.q.b.a(db, "GuideMemoryEntity");
                if (!expectedGuide.equals(foundGuide)) {
                    throw new IllegalStateException("Migration didn't properly handle GuideMemoryEntity(io.venti.data.guide.GuideMemoryEntity).\n Expected:\n" + expectedGuide + "\n Found:\n" + foundGuide);
                }
            }
        }, "8edb511426a31378f3c1c700a37bd408", "9413f929a9bf49b4c4416cbae9f61fa3");
        Context context = config.b;
        String name = config.c;
        // Only a null context is rejected here; name is passed on unchecked.
        if (context != null) {
            return config.a.a(new a6.y.a.c_2.b(context, name, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
