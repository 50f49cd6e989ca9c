package app;

import androidx.room.migration.Migration;

public final class MigrationV1ToV2 extends Migration {

    /**
     * Passes the start and end schema versions straight through; the module uses 1 and 2.
     */
    public MigrationV1ToV2(int va, int vb) {
        super(va, vb);
    }

    // (The first commit has no body for this migration: nothing is changed from version 1 to 2.)
    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
    }
}
