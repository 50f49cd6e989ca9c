package io.venti.data;

import androidx.room.RoomDatabase;

/**
 * Abstract subclass of RoomDatabase with no members of its own; InMemoryDatabase_Impl extends it.
 */
public abstract class InMemoryDatabase extends RoomDatabase {
}
