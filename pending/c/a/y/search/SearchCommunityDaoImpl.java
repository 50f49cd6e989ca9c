package c.a.y.search;

import a6.w.l;
import a6.w.n;

import android.database.Cursor;

import c.b.d;

import io.venti.data.search.SearchCommunityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hand-written data access over the SearchCommunityEntity table; every write runs in its own
 * transaction.
 */
public final class SearchCommunityDaoImpl implements SearchCommunityDao {
    public final a6.w.g database;
    public final a6.w.b insertionAdapter;
    public final n clearStatement;

    public SearchCommunityDaoImpl(a6.w.g database) {
        this.database = database;
        this.insertionAdapter = new a6.w.b(database) {
            @Override
            public String b() {
                // REPLACE makes a second insert with the same communityId overwrite the row, never
                // duplicate it.
                return "INSERT OR REPLACE INTO `SearchCommunityEntity`(`communityId`,`communityName`,`roundLogoImagePath`,`coverImagePath`,`backgroundImagePath`,`memberCount`,`insertedAt`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void d(a6.y.a.f.e statement, Object obj) {
                SearchCommunityEntity entity = (SearchCommunityEntity) obj;
                statement.f.bindLong(1, entity.getCommunityId());
                // Null text fields bind as SQL NULL, since bindString does not take null.
                if (entity.getCommunityName() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, entity.getCommunityName());
                }
                if (entity.getRoundLogoImagePath() == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, entity.getRoundLogoImagePath());
                }
                if (entity.getCoverImagePath() == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, entity.getCoverImagePath());
                }
                if (entity.getBackgroundImagePath() == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, entity.getBackgroundImagePath());
                }
                statement.f.bindLong(6, (long) entity.getMemberCount());
                statement.f.bindLong(7, entity.getInsertedAt());
            }
        };
        new AtomicBoolean(false);
        this.clearStatement = new n(database) {
            @Override
            public String b() {
                return "delete from SearchCommunityEntity";
            }
        };
    }

    @Override
    public void clear() {
        // The shared statement is borrowed here and returned in finally, so it is released even on
        // failure.
        a6.y.a.f.e statement = this.clearStatement.a();
        this.database.c();
        try {
            statement.a();
            // Marks the transaction successful; without this the end call rolls the delete back.
            this.database.l();
        } finally {
            this.database.g();
            this.clearStatement.c(statement);
        }
    }

    @Override
    public long insertCommunity(SearchCommunityEntity searchCommunityEntity) {
        // Begin, mark success, end: an exception before success leaves the insert rolled back.
        this.database.c();
        try {
            long rowId = this.insertionAdapter.e(searchCommunityEntity);
            this.database.l();
            return rowId;
        } finally {
            this.database.g();
        }
    }

    @Override
    public void deleteCommunities(List<Long> list) {
        // The SQL is built per call because the placeholder count follows the list size.
        StringBuilder sb = new StringBuilder();
        sb.append("delete from SearchCommunityEntity where communityId in (");
        // An empty list yields "in ()", so nothing is deleted by a valid statement.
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
        // SQLite bind indexes start at 1.
        int i = 1;
        // Compiled before the transaction; ids bind in list order, three ids giving "in (?,?,?)".
        a6.y.a.f.e statement = this.database.d(sql);
        for (Long communityId : list) {
            // A null id binds NULL, which matches no row under "in".
            if (communityId == null) {
                statement.f.bindNull(i);
            } else {
                statement.f.bindLong(i, communityId.longValue());
            }
            i++;
        }
        this.database.c();
        try {
            statement.a();
            this.database.l();
        } finally {
            this.database.g();
        }
    }

    @Override
    public d<List<SearchCommunityEntity>> observeCommunities() {
        // No bind arguments, so the query is declared with zero.
        final a6.w.i query = a6.w.i.i("select * from SearchCommunityEntity", 0);
        // Rerun whenever the SearchCommunityEntity table is written.
        return l.a(this.database, new String[]{"SearchCommunityEntity"}, new Callable<List<SearchCommunityEntity>>() {
            @Override
            public void finalize() {
                // Releases the query object once the callable is collected.
                query.r();
            }

            @Override
            public List<SearchCommunityEntity> call() {
                Cursor cursor = SearchCommunityDaoImpl.this.database.k(query);
                try {
                    // Column indexes are looked up by name, so the result does not depend on
                    // column order.
                    int communityIdIndex = cursor.getColumnIndexOrThrow("communityId");
                    int communityNameIndex = cursor.getColumnIndexOrThrow("communityName");
                    int roundLogoImagePathIndex = cursor.getColumnIndexOrThrow("roundLogoImagePath");
                    int coverImagePathIndex = cursor.getColumnIndexOrThrow("coverImagePath");
                    int backgroundImagePathIndex = cursor.getColumnIndexOrThrow("backgroundImagePath");
                    int memberCountIndex = cursor.getColumnIndexOrThrow("memberCount");
                    int insertedAtIndex = cursor.getColumnIndexOrThrow("insertedAt");
                    // Sized to the row count so the list does not regrow.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new SearchCommunityEntity(cursor.getLong(communityIdIndex), cursor.getString(communityNameIndex), cursor.getString(roundLogoImagePathIndex), cursor.getString(coverImagePathIndex), cursor.getString(backgroundImagePathIndex), cursor.getInt(memberCountIndex), cursor.getLong(insertedAtIndex)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    cursor.close();
                }
            }
        });
    }
}
