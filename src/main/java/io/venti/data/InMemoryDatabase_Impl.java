/*
 * Defines a three-table SQLite schema at version 1 and connects it to Room. createOpenHelper wraps
 * a delegate in a RoomOpenHelper and passes it to the configured helper factory. The delegate
 * creates CommunityMeta, CommunityInfo and GuideMemoryEntity plus the identity row, and after a
 * migration checks each table read back against its expected description. On open it records the
 * database in the shared mDatabase field before starting the invalidation tracker that
 * createInvalidationTracker builds over the same table names. clearAllTables empties all three
 * tables in one transaction, then checkpoints and vacuums.
 */
package io.venti.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import android.content.Context;

import app.community.CommunityInfoDao;
import app.community.CommunityRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Concrete subclass whose createOpenHelper() builds the helper that creates, drops and checks the CommunityMeta,
 * CommunityInfo and GuideMemoryEntity tables.
 */
public final class InMemoryDatabase_Impl extends InMemoryDatabase {
    /**
     * volatile so a value stored on one thread is visible to readers on other threads without
     * taking a lock; communityMetaDao below relies on the same reasoning.
     */
    public volatile CommunityInfoDao communityInfoDao;
    /**
     * volatile for the same cross-thread visibility as communityInfoDao.
     */
    public volatile CommunityRepository communityMetaDao;

    @Override // RoomDatabase
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Names the same three tables that createAllTables() creates and dropAllTables() drops; keep the three places in
        // step.
        return new androidx.room.InvalidationTracker(this, "CommunityMeta", "CommunityInfo", "GuideMemoryEntity");
    }

    /**
     * Wraps the delegate in a RoomOpenHelper with the identity hash and a second hash string, then
     * asks config.sqliteOpenHelperFactory for the real helper with that RoomOpenHelper as its
     * callback, so the delegate methods run when the file is created, opened or migrated.
     */
    @Override // RoomDatabase
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // Schema version 1; when a file's stored version differs, RoomOpenHelper runs the
        // configured migrations and then validateMigration.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override // RoomOpenHelper.Delegate
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // CommunityMeta is keyed on communityId alone; its 11 INTEGER columns are NOT NULL
                // and its 7 TEXT columns accept NULL, 18 columns in all.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CommunityMeta` (`communityId` INTEGER NOT NULL, `communityName` TEXT, `communityAuthorityLevel` INTEGER NOT NULL, `communityType` INTEGER NOT NULL, `about` TEXT, `description` TEXT, `joined` INTEGER NOT NULL, `roundLogoImagePath` TEXT, `coverImagePath` TEXT, `backgroundImagePath` TEXT, `memberCount` INTEGER NOT NULL, `contentCount` INTEGER NOT NULL, `newContent` INTEGER NOT NULL, `shareLinkUrl` TEXT, `ranking` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `popularContentCount` INTEGER NOT NULL, `joinEngageRate` INTEGER NOT NULL, PRIMARY KEY(`communityId`))");
                androidx.sqlite.db.SupportSQLiteDatabase database = db;
                // The key spans three columns, so rows (5, a, x) and (5, a, y) can both exist
                // while a second (5, a, x) conflicts; every column here is NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `CommunityInfo` (`communityId` INTEGER NOT NULL, `ownerId` TEXT NOT NULL, `listId` TEXT NOT NULL, `orderAt` INTEGER NOT NULL, PRIMARY KEY(`communityId`, `ownerId`, `listId`))");
                // The only column is an AUTOINCREMENT id, so SQLite gives each new row a key above
                // any it has handed out before.
                database.execSQL("CREATE TABLE IF NOT EXISTS `GuideMemoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table holds the identity hash that RoomOpenHelper reads on later
                // opens to confirm the file matches this schema.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 leaves a single row however often this
                // runs; the literal is the same first string passed to RoomOpenHelper below, so change both
                // together.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8edb511426a31378f3c1c700a37bd408\")");
            }

            // Drops the three entity tables but leaves room_master_table, whose single row
            // createAllTables then overwrites.
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `CommunityMeta`");
                androidx.sqlite.db.SupportSQLiteDatabase database = db;
                database.execSQL("DROP TABLE IF EXISTS `CommunityInfo`");
                database.execSQL("DROP TABLE IF EXISTS `GuideMemoryEntity`");
            }

            // Iterates mCallbacks only to reject a null entry: throw null raises
            // NullPointerException; a null list, an empty one or one with only non-null entries
            // passes with nothing else done.
            @Override // RoomOpenHelper.Delegate
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = InMemoryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    // The size is read once, so the loop bound stays fixed even though each check
                    // re-reads mCallbacks through the outer instance.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (InMemoryDatabase_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker(db) runs, so it already finds this db there.
                InMemoryDatabase_Impl.this.mDatabase = db;
                InMemoryDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = InMemoryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (InMemoryDatabase_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            // Checks that the tables on disk match the expected schema.
            @Override // RoomOpenHelper.Delegate
            public void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Capacity 18 is the column count, one entry per column of the CREATE statement;
                // each Column gives name, type, NOT NULL flag and primary-key position, 0 meaning
                // not in the key.
                HashMap<String, androidx.room.util.TableInfo.Column> metaColumns = new HashMap<>(18);
                metaColumns.put("communityId", new androidx.room.util.TableInfo.Column("communityId", "INTEGER", true, 1));
                metaColumns.put("communityName", new androidx.room.util.TableInfo.Column("communityName", "TEXT", false, 0));
                metaColumns.put("communityAuthorityLevel", new androidx.room.util.TableInfo.Column("communityAuthorityLevel", "INTEGER", true, 0));
                metaColumns.put("communityType", new androidx.room.util.TableInfo.Column("communityType", "INTEGER", true, 0));
                metaColumns.put("about", new androidx.room.util.TableInfo.Column("about", "TEXT", false, 0));
                metaColumns.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0));
                metaColumns.put("joined", new androidx.room.util.TableInfo.Column("joined", "INTEGER", true, 0));
                metaColumns.put("roundLogoImagePath", new androidx.room.util.TableInfo.Column("roundLogoImagePath", "TEXT", false, 0));
                metaColumns.put("coverImagePath", new androidx.room.util.TableInfo.Column("coverImagePath", "TEXT", false, 0));
                metaColumns.put("backgroundImagePath", new androidx.room.util.TableInfo.Column("backgroundImagePath", "TEXT", false, 0));
                metaColumns.put("memberCount", new androidx.room.util.TableInfo.Column("memberCount", "INTEGER", true, 0));
                metaColumns.put("contentCount", new androidx.room.util.TableInfo.Column("contentCount", "INTEGER", true, 0));
                metaColumns.put("newContent", new androidx.room.util.TableInfo.Column("newContent", "INTEGER", true, 0));
                metaColumns.put("shareLinkUrl", new androidx.room.util.TableInfo.Column("shareLinkUrl", "TEXT", false, 0));
                metaColumns.put("ranking", new androidx.room.util.TableInfo.Column("ranking", "INTEGER", true, 0));
                metaColumns.put("blocked", new androidx.room.util.TableInfo.Column("blocked", "INTEGER", true, 0));
                metaColumns.put("popularContentCount", new androidx.room.util.TableInfo.Column("popularContentCount", "INTEGER", true, 0));
                metaColumns.put("joinEngageRate", new androidx.room.util.TableInfo.Column("joinEngageRate", "INTEGER", true, 0));
                androidx.room.util.TableInfo expectedMeta = new androidx.room.util.TableInfo("CommunityMeta", metaColumns, new HashSet<>(0), new HashSet<>(0));
                // TableInfo.read describes CommunityMeta as it now exists in db, so a column that
                // a migration added, dropped or retyped makes the equals check below fail.
                androidx.room.util.TableInfo foundMeta = androidx.room.util.TableInfo.read(db, "CommunityMeta");
                if (!expectedMeta.equals(foundMeta)) {
                    throw new IllegalStateException("Migration didn't properly handle CommunityMeta(io.venti.data.community.CommunityMeta).\n Expected:\n" + expectedMeta + "\n Found:\n" + foundMeta);
                }
                // Key positions 1, 2 and 3 on communityId, ownerId and listId follow the order
                // inside PRIMARY KEY(...) in createAllTables; orderAt gets 0 because it is not a
                // key column.
                HashMap<String, androidx.room.util.TableInfo.Column> infoColumns = new HashMap<>(4);
                infoColumns.put("communityId", new androidx.room.util.TableInfo.Column("communityId", "INTEGER", true, 1));
                infoColumns.put("ownerId", new androidx.room.util.TableInfo.Column("ownerId", "TEXT", true, 2));
                infoColumns.put("listId", new androidx.room.util.TableInfo.Column("listId", "TEXT", true, 3));
                infoColumns.put("orderAt", new androidx.room.util.TableInfo.Column("orderAt", "INTEGER", true, 0));
                androidx.room.util.TableInfo expectedInfo = new androidx.room.util.TableInfo("CommunityInfo", infoColumns, new HashSet<>(0), new HashSet<>(0));
                androidx.room.util.TableInfo foundInfo = androidx.room.util.TableInfo.read(db, "CommunityInfo");
                if (!expectedInfo.equals(foundInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle CommunityInfo(io.venti.data.community.CommunityInfo).\n Expected:\n" + expectedInfo + "\n Found:\n" + foundInfo);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> guideColumns = new HashMap<>(1);
                guideColumns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                androidx.room.util.TableInfo expectedGuide = new androidx.room.util.TableInfo("GuideMemoryEntity", guideColumns, new HashSet<>(0), new HashSet<>(0));
                androidx.room.util.TableInfo foundGuide = androidx.room.util.TableInfo.read(db, "GuideMemoryEntity");
                // Tables are checked in turn, so the first mismatch throws IllegalStateException
                // and later tables are not read.
                if (!expectedGuide.equals(foundGuide)) {
                    throw new IllegalStateException("Migration didn't properly handle GuideMemoryEntity(io.venti.data.guide.GuideMemoryEntity).\n Expected:\n" + expectedGuide + "\n Found:\n" + foundGuide);
                }
            }
        }, "8edb511426a31378f3c1c700a37bd408", "9413f929a9bf49b4c4416cbae9f61fa3");
        // Without a context the configuration cannot be built, so IllegalArgumentException is
        // thrown; config.name passes through unchanged, and SupportSQLiteOpenHelper opens an
        // in-memory database when that name is null.
        Context context = config.context;
        String name = config.name;
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * assertNotMainThread rejects main-thread calls unless the database allows them; the three
     * DELETEs share one transaction, so a failure part-way rolls all of them back.
     */
    @Override // RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CommunityMeta`");
            _db.execSQL("DELETE FROM `CommunityInfo`");
            _db.execSQL("DELETE FROM `GuideMemoryEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite does not allow VACUUM inside a transaction, so it is skipped when the caller
            // still holds an outer transaction on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
