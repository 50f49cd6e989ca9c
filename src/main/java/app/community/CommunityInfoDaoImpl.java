/*
 * Implements CommunityInfoDao over a Room database with hand-bound SQLite statements: an insertion
 * adapter that skips conflicting rows, two shared delete statements, and a join query that turns
 * rows into CommunityMeta objects. Every write runs in its own transaction and is marked
 * successful only after its statement finishes, so an exception rolls it back. Shared statements
 * are acquired before each use and released after it. The read returns a Flowable that reruns the
 * query whenever CommunityMeta or CommunityInfo changes, with its parameters bound once when the
 * Flowable is built.
 */
package app.community;

import android.database.Cursor;

import io.venti.data.community.CommunityInfo;
import io.venti.data.community.CommunityMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;

public final class CommunityInfoDaoImpl implements CommunityInfoDao {
  /**
   * Database that owns every transaction, query and statement used here.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertAll; it binds one CommunityInfo
   * into the four placeholders of its INSERT OR IGNORE.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCommunityInfo;

  /**
   * Shared statements are compiled lazily and handed out by acquire; each caller releases them in
   * finally so the next call can reuse them.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteJoinInfo;

  public CommunityInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityInfo = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that clashes with an existing row's key or unique
        // constraint instead of failing. The existing row keeps its values, and the insert reports
        // -1 as its row id.
        return "INSERT OR IGNORE INTO `CommunityInfo`(`communityId`,`ownerId`,`listId`,`orderAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final CommunityInfo value = (CommunityInfo) o;
        // Placeholders are bound in column order: communityId, ownerId, listId, orderAt. The two
        // longs are bound directly, and each string falls back to SQL NULL when absent.
        final long _tmp = value.getCommunityId();
        stmt.bindLong(1, _tmp);
        if (value.getOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerId());
        }
        if (value.getListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getListId());
        }
        final long _tmp_1 = value.getOrderAt();
        stmt.bindLong(4, _tmp_1);
      }
    };
    // Removes every membership row, whatever its owner or list.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CommunityInfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJoinInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three parameters must match. A NULL owner or list id never matches because = NULL is
        // never true in SQL, so such a call deletes nothing.
        final String _query = "delete from CommunityInfo where ownerId = ? and communityId = ? and listId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<CommunityInfo> joinCommunityInfos) {
    // The whole list goes into one transaction. If any row throws, endTransaction rolls back the
    // rows written before it, because setTransactionSuccessful was never reached.
    __db.beginTransaction();
    try {
      // Returns one id per input element, in input order, with -1 for each ignored row; for
      // example, inserting [a, b] when b already clashes gives [rowIdOfA, -1].
      List<Long> result = __insertionAdapterOfCommunityInfo.insertAndReturnIdsList(joinCommunityInfos);
      // Marking success must come after the insert and before endTransaction; without it,
      // endTransaction undoes the insert.
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired outside the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The row count from executeUpdateDelete is dropped, so callers learn nothing about how many
      // rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<CommunityMeta>> observeJoinedCommunities(final String ownerId, final String listId) {
    // The inner join keeps only CommunityMeta rows that have a membership for the given owner and
    // list. Ascending orderAt sets the list order, so memberships with orderAt 300, 100 and 200
    // come back as 100, 200, 300.
    final String _sql = "select * from CommunityMeta inner join CommunityInfo on CommunityMeta.communityId = CommunityInfo.communityId where CommunityInfo.ownerId = ? and CommunityInfo.listId = ? order by CommunityInfo.orderAt";
    // The query has two bind slots; it is pooled, and it goes back to the pool in the callable's
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null owner or list id is bound as NULL, which no row equals, so the stream then emits
    // empty lists.
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex = 2;
    if (listId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listId);
    }
    // Watching both table names means an insert or delete in either table reruns call and pushes a
    // fresh list. The bound parameters stay fixed for the life of this Flowable.
    return RxRoom.createFlowable(__db, new String[]{"CommunityMeta","CommunityInfo"}, new Callable<List<CommunityMeta>>() {
      @Override
      public List<CommunityMeta> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are resolved by name on each run; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfCommunityId = _cursor.getColumnIndexOrThrow("communityId");
          final int _cursorIndexOfCommunityName = _cursor.getColumnIndexOrThrow("communityName");
          final int _cursorIndexOfCommunityAuthorityLevel = _cursor.getColumnIndexOrThrow("communityAuthorityLevel");
          final int _cursorIndexOfCommunityType = _cursor.getColumnIndexOrThrow("communityType");
          final int _cursorIndexOfAbout = _cursor.getColumnIndexOrThrow("about");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfJoined = _cursor.getColumnIndexOrThrow("joined");
          final int _cursorIndexOfRoundLogoImagePath = _cursor.getColumnIndexOrThrow("roundLogoImagePath");
          final int _cursorIndexOfCoverImagePath = _cursor.getColumnIndexOrThrow("coverImagePath");
          final int _cursorIndexOfBackgroundImagePath = _cursor.getColumnIndexOrThrow("backgroundImagePath");
          final int _cursorIndexOfMemberCount = _cursor.getColumnIndexOrThrow("memberCount");
          final int _cursorIndexOfContentCount = _cursor.getColumnIndexOrThrow("contentCount");
          final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
          final int _cursorIndexOfShareLinkUrl = _cursor.getColumnIndexOrThrow("shareLinkUrl");
          final int _cursorIndexOfRanking = _cursor.getColumnIndexOrThrow("ranking");
          final int _cursorIndexOfBlocked = _cursor.getColumnIndexOrThrow("blocked");
          final int _cursorIndexOfPopularContentCount = _cursor.getColumnIndexOrThrow("popularContentCount");
          final int _cursorIndexOfJoinEngageRate = _cursor.getColumnIndexOrThrow("joinEngageRate");
          final int _cursorIndexOfCommunityId_1 = _cursor.getColumnIndexOrThrow("communityId");
          // Capacity is set to the row count, so no match yields an empty list rather than null.
          final List<CommunityMeta> _result = new ArrayList<CommunityMeta>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommunityMeta _item;
            final long _tmpCommunityId;
            _tmpCommunityId = _cursor.getLong(_cursorIndexOfCommunityId);
            final String _tmpCommunityName;
            _tmpCommunityName = _cursor.getString(_cursorIndexOfCommunityName);
            final int _tmpCommunityAuthorityLevel;
            _tmpCommunityAuthorityLevel = _cursor.getInt(_cursorIndexOfCommunityAuthorityLevel);
            final int _tmpCommunityType;
            _tmpCommunityType = _cursor.getInt(_cursorIndexOfCommunityType);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpJoined;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfJoined);
            // Stored integers become booleans by testing for non-zero, so 1 and 2 both read as
            // true; newContent and blocked follow the same rule.
            _tmpJoined = _tmp != 0;
            final String _tmpRoundLogoImagePath;
            _tmpRoundLogoImagePath = _cursor.getString(_cursorIndexOfRoundLogoImagePath);
            final String _tmpCoverImagePath;
            _tmpCoverImagePath = _cursor.getString(_cursorIndexOfCoverImagePath);
            final String _tmpBackgroundImagePath;
            _tmpBackgroundImagePath = _cursor.getString(_cursorIndexOfBackgroundImagePath);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            final int _tmpContentCount;
            _tmpContentCount = _cursor.getInt(_cursorIndexOfContentCount);
            final boolean _tmpNewContent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNewContent);
            _tmpNewContent = _tmp_1 != 0;
            final String _tmpShareLinkUrl;
            _tmpShareLinkUrl = _cursor.getString(_cursorIndexOfShareLinkUrl);
            final int _tmpRanking;
            _tmpRanking = _cursor.getInt(_cursorIndexOfRanking);
            final boolean _tmpBlocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp_2 != 0;
            final int _tmpPopularContentCount;
            _tmpPopularContentCount = _cursor.getInt(_cursorIndexOfPopularContentCount);
            final int _tmpJoinEngageRate;
            _tmpJoinEngageRate = _cursor.getInt(_cursorIndexOfJoinEngageRate);
            // the joined table's communityId is read but not used
            _cursor.getLong(_cursorIndexOfCommunityId_1);
            // Constructor arguments follow the same column order as CommunityMeta's insert
            // statement, so both sides must change together.
            _item = new CommunityMeta(_tmpCommunityId,_tmpCommunityName,_tmpCommunityAuthorityLevel,_tmpCommunityType,_tmpAbout,_tmpDescription,_tmpJoined,_tmpRoundLogoImagePath,_tmpCoverImagePath,_tmpBackgroundImagePath,_tmpMemberCount,_tmpContentCount,_tmpNewContent,_tmpShareLinkUrl,_tmpRanking,_tmpBlocked,_tmpPopularContentCount,_tmpJoinEngageRate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so a failed mapping does not leak it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this callable is finalized, since every rerun of
        // call reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final CommunityInfo joinCommunityInfo) {
    // Uses the same transaction pattern as insertAll; the result is the new row id, or -1 when the
    // row was ignored.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCommunityInfo.insertAndReturnId(joinCommunityInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteJoinInfo(final String ownerId, final long communityId, final String listId) {
    // The shared statement is bound fresh on each call, with ownerId at 1, communityId at 2 and
    // listId at 3, matching the placeholder order of its query.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJoinInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (ownerId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ownerId);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, communityId);
      _argIndex = 3;
      if (listId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, listId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJoinInfo.release(_stmt);
    }
  }
}
