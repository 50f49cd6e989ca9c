/*
 * Room access to the SearchCommunityEntity table. Inserts, deletes and clears each run inside
 * their own transaction on the shared RoomDatabase. observeCommunities returns a Flowable that
 * re-reads the whole table each time Room reports a change to it. The insertion adapter and the
 * clear statement are built once in the constructor and reused across calls.
 */
package c.a.y.search;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import io.reactivex.Flowable;

import io.venti.data.search.SearchCommunityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SearchCommunityDaoImpl implements SearchCommunityDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement clearStatement;

    public SearchCommunityDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds one entity to the seven placeholders. Positions follow the column list in
        // createQuery, so a new column needs both lists changed together.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique or
                // primary key before inserting, so re-inserting a community overwrites it.
                return "INSERT OR REPLACE INTO `SearchCommunityEntity`(`communityId`,`communityName`,`roundLogoImagePath`,`coverImagePath`,`backgroundImagePath`,`memberCount`,`insertedAt`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                SearchCommunityEntity entity = (SearchCommunityEntity) obj;
                statement.bindLong(1, entity.getCommunityId());
                // Nullable strings are bound as SQL NULL, because bindString requires a non-null
                // value.
                if (entity.getCommunityName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCommunityName());
                }
                if (entity.getRoundLogoImagePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getRoundLogoImagePath());
                }
                if (entity.getCoverImagePath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCoverImagePath());
                }
                if (entity.getBackgroundImagePath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBackgroundImagePath());
                }
                // The int memberCount is widened to long for bindLong. observeCommunities reads it
                // back with getInt.
                statement.bindLong(6, (long) entity.getMemberCount());
                statement.bindLong(7, entity.getInsertedAt());
            }
        };
        new AtomicBoolean(false);
        // A SharedSQLiteStatement compiles the delete once and hands it out through acquire and
        // release.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from SearchCommunityEntity";
            }
        };
    }

    @Override
    public void clear() {
        // The statement is acquired before the transaction and released in finally, so it goes
        // back for reuse even when the delete fails. endTransaction without
        // setTransactionSuccessful rolls the change back.
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(statement);
        }
    }

    @Override
    public long insertCommunity(SearchCommunityEntity searchCommunityEntity) {
        this.database.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row. On an exception the transaction ends
            // unsuccessful and the insert is rolled back.
            long rowId = this.insertionAdapter.insertAndReturnId(searchCommunityEntity);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteCommunities(List<Long> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("delete from SearchCommunityEntity where communityId in (");
        // Example: ids [7, 9, 12] give "... in (?,?,?)" and bind 7, 9 and 12 to positions 1, 2 and
        // 3.
        int size = list.size();
        // One "?" placeholder per id, comma separated.
        for (int index = 0; index < size; index++) {
            sb.append("?");
            if (index < size - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        String sql = sb.toString();
        int i = 1;
        // The statement is compiled fresh for each call, because the number of placeholders
        // changes with the list size.
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        for (Long communityId : list) {
            // A null id is bound as NULL, which matches no row under IN.
            if (communityId == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, communityId.longValue());
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<SearchCommunityEntity>> observeCommunities() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from SearchCommunityEntity", 0);
        // Room re-runs call() after every write to the listed table, emitting a fresh list each
        // time.
        return RxRoom.createFlowable(this.database, new String[]{"SearchCommunityEntity"}, new Callable<List<SearchCommunityEntity>>() {
            @Override
            public void finalize() {
                // The query is acquired once per Flowable and released only when this callable is
                // garbage-collected.
                query.release();
            }

            @Override
            public List<SearchCommunityEntity> call() {
                Cursor cursor = SearchCommunityDaoImpl.this.database.query(query);
                try {
                    // Column indexes are looked up by name, so the column order of select * does
                    // not matter. A missing column throws.
                    int communityIdIndex = cursor.getColumnIndexOrThrow("communityId");
                    int communityNameIndex = cursor.getColumnIndexOrThrow("communityName");
                    int roundLogoImagePathIndex = cursor.getColumnIndexOrThrow("roundLogoImagePath");
                    int coverImagePathIndex = cursor.getColumnIndexOrThrow("coverImagePath");
                    int backgroundImagePathIndex = cursor.getColumnIndexOrThrow("backgroundImagePath");
                    int memberCountIndex = cursor.getColumnIndexOrThrow("memberCount");
                    int insertedAtIndex = cursor.getColumnIndexOrThrow("insertedAt");
                    // The list is sized to the row count, and an empty table yields an empty list.
                    // The cursor is closed in finally even when reading a row fails.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new SearchCommunityEntity(cursor.getLong(communityIdIndex), cursor.getString(communityNameIndex), cursor.getString(roundLogoImagePathIndex), cursor.getString(coverImagePathIndex), cursor.getString(backgroundImagePathIndex), cursor.getInt(memberCountIndex), cursor.getLong(insertedAtIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
