/*
 * Holds the one Room migration, from schema version 1 to 2, that AppDatabaseProvider registers.
 */
package app;

import androidx.room.migration.Migration;

public final class DatabaseModule {

    public final Migration migration = new MigrationV1ToV2(1, 2);
}
