package io.venti.data;

import androidx.room.RoomDatabase;

/**
 * Abstract subclass of RoomDatabase with no members of its own; AppDatabase_Impl extends it.
 */
public abstract class AppDatabase extends RoomDatabase {
}
