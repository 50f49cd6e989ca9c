/*
 * Defines a two-table SQLite schema and connects it to Room. createOpenHelper wraps a
 * schema-version-2 delegate in a RoomOpenHelper and passes it to the configured helper factory.
 * The delegate creates GuideEntity and SearchCommunityEntity, writes the identity row, and after a
 * migration checks that each table read back equals its expected description. onOpen stores the
 * opened database in the shared mDatabase field before starting the tracker built by
 * createInvalidationTracker. clearAllTables empties both tables in one transaction, then
 * checkpoints and vacuums.
 */
package io.venti.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import android.content.Context;

import c.a.y.search.SearchCommunityDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Concrete subclass whose createOpenHelper() builds the helper that creates, drops and checks the GuideEntity and
 * SearchCommunityEntity tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile so that a value written on one thread is seen by readers on other threads without
     * taking a lock.
     */
    public volatile SearchCommunityDao searchCommunityDao;

    @Override // RoomDatabase
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Names the same two tables that createAllTables() creates and dropAllTables() drops; keep the three places in step.
        return new androidx.room.InvalidationTracker(this, "GuideEntity", "SearchCommunityEntity");
    }

    /**
     * Works in two steps: a RoomOpenHelper wraps the delegate with the identity hash and a second
     * hash string, then config.sqliteOpenHelperFactory builds the real helper with that
     * RoomOpenHelper as its callback, so the delegate methods run when the file is created, opened
     * or migrated.
     */
    @Override // RoomDatabase
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // The 2 is the schema version; when a file's stored version differs, RoomOpenHelper runs
        // the configured migrations and then validateMigration.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {

            @Override // RoomOpenHelper.Delegate
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `GuideEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                androidx.sqlite.db.SupportSQLiteDatabase database = db;
                // communityId alone is the primary key, so a second row with the same communityId
                // conflicts; the four TEXT columns accept NULL, the three INTEGER ones do not.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SearchCommunityEntity` (`communityId` INTEGER NOT NULL, `communityName` TEXT, `roundLogoImagePath` TEXT, `coverImagePath` TEXT, `backgroundImagePath` TEXT, `memberCount` INTEGER NOT NULL, `insertedAt` INTEGER NOT NULL, PRIMARY KEY(`communityId`))");
                // room_master_table holds the identity hash that RoomOpenHelper reads on later
                // opens to confirm the file matches this schema.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 leaves a single row however often this
                // runs; the literal is the same first string passed to RoomOpenHelper below, so change both
                // together.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7c178ad6230e5cea9eb275dd2f8c6ecb\")");
            }

            // Drops only the two entity tables; room_master_table stays, and createAllTables
            // overwrites its single row rather than adding one.
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `GuideEntity`");
                db.execSQL("DROP TABLE IF EXISTS `SearchCommunityEntity`");
            }

            // Walks mCallbacks only to reject a null entry: throw null raises a
            // NullPointerException, while a null list, an empty one or one with only non-null
            // entries passes with nothing else done.
            @Override // RoomOpenHelper.Delegate
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (AppDatabase_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker(db) runs, so it already finds this db there.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (AppDatabase_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            // Checks that the tables on disk match the expected schema.
            @Override // RoomOpenHelper.Delegate
            public void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Each Column takes name, type, whether it is NOT NULL, and its position in the
                // primary key, 0 meaning not a key column; here id is INTEGER, NOT NULL and key
                // position 1.
                HashMap<String, androidx.room.util.TableInfo.Column> guideColumns = new HashMap<>(1);
                guideColumns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                androidx.room.util.TableInfo expectedGuide = new androidx.room.util.TableInfo("GuideEntity", guideColumns, new HashSet<>(0), new HashSet<>(0));
                androidx.room.util.TableInfo foundGuide = androidx.room.util.TableInfo.read(db, "GuideEntity");
                if (!expectedGuide.equals(foundGuide)) {
                    throw new IllegalStateException("Migration didn't properly handle GuideEntity(io.venti.data.guide.GuideEntity).\n Expected:\n" + expectedGuide + "\n Found:\n" + foundGuide);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> searchColumns = new HashMap<>(7);
                // communityId gets key position 1 and every other column 0, matching PRIMARY
                // KEY(`communityId`) in createAllTables; a change to that CREATE statement must be
                // mirrored here or the check below throws.
                searchColumns.put("communityId", new androidx.room.util.TableInfo.Column("communityId", "INTEGER", true, 1));
                searchColumns.put("communityName", new androidx.room.util.TableInfo.Column("communityName", "TEXT", false, 0));
                searchColumns.put("roundLogoImagePath", new androidx.room.util.TableInfo.Column("roundLogoImagePath", "TEXT", false, 0));
                searchColumns.put("coverImagePath", new androidx.room.util.TableInfo.Column("coverImagePath", "TEXT", false, 0));
                searchColumns.put("backgroundImagePath", new androidx.room.util.TableInfo.Column("backgroundImagePath", "TEXT", false, 0));
                searchColumns.put("memberCount", new androidx.room.util.TableInfo.Column("memberCount", "INTEGER", true, 0));
                searchColumns.put("insertedAt", new androidx.room.util.TableInfo.Column("insertedAt", "INTEGER", true, 0));
                androidx.room.util.TableInfo expectedSearch = new androidx.room.util.TableInfo("SearchCommunityEntity", searchColumns, new HashSet<>(0), new HashSet<>(0));
                androidx.room.util.TableInfo foundSearch = androidx.room.util.TableInfo.read(db, "SearchCommunityEntity");
                if (!expectedSearch.equals(foundSearch)) {
                    throw new IllegalStateException("Migration didn't properly handle SearchCommunityEntity(io.venti.data.search.SearchCommunityEntity).\n Expected:\n" + expectedSearch + "\n Found:\n" + foundSearch);
                }
            }
        }, "7c178ad6230e5cea9eb275dd2f8c6ecb", "8de496f512bc9e89cca083ecaf7a6d6d");
        Context context = config.context;
        String name = config.name;
        // A null context stops here with IllegalArgumentException before any helper is built;
        // config.name is passed through as given.
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * assertNotMainThread rejects main-thread calls unless the database allows them; both DELETEs
     * share one transaction, so a failure rolls both back.
     */
    @Override // RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GuideEntity`");
            _db.execSQL("DELETE FROM `SearchCommunityEntity`");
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
