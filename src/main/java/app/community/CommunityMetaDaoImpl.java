/*
 * Room-backed store for CommunityMeta rows, exposed through the CommunityRepository interface.
 * Both write methods insert with replace-on-conflict inside a transaction that rolls back on an
 * exception, and they return SQLite row ids. observeCommunity returns a Flowable that requeries
 * one community by id whenever the CommunityMeta table changes. The insertion adapter binds
 * eighteen columns and the reader rebuilds a CommunityMeta from the same eighteen, so both sides
 * must change together.
 */
package app.community;

import android.database.Cursor;

import io.venti.data.community.CommunityMeta;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;

public final class CommunityMetaDaoImpl implements CommunityRepository {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and shared by toIds and getCommunityId.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCommunityMeta;

  public CommunityMetaDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityMeta = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row's key or unique constraint
        // deletes that row and inserts the new one. A clashing write therefore overwrites every
        // stored column of the old row rather than merging them.
        return "INSERT OR REPLACE INTO `CommunityMeta`(`communityId`,`communityName`,`communityAuthorityLevel`,`communityType`,`about`,`description`,`joined`,`roundLogoImagePath`,`coverImagePath`,`backgroundImagePath`,`memberCount`,`contentCount`,`newContent`,`shareLinkUrl`,`ranking`,`blocked`,`popularContentCount`,`joinEngageRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final CommunityMeta value = (CommunityMeta) o;
        // Placeholders 1 to 18 follow the column list above. Int fields widen to long for
        // bindLong, and nullable strings bind NULL when absent.
        final long _tmp = value.getCommunityId();
        stmt.bindLong(1, _tmp);
        if (value.getCommunityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommunityName());
        }
        final long _tmp_1 = value.getCommunityAuthorityLevel();
        stmt.bindLong(3, _tmp_1);
        final long _tmp_2 = value.getCommunityType();
        stmt.bindLong(4, _tmp_2);
        if (value.getAbout() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAbout());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // Booleans are stored as 1 or 0, the same for joined, newContent and blocked; the reader
        // turns any non-zero value back into true.
        final int _tmp_3 = value.getJoined() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        if (value.getRoundLogoImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoundLogoImagePath());
        }
        if (value.getCoverImagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCoverImagePath());
        }
        if (value.getBackgroundImagePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackgroundImagePath());
        }
        final long _tmp_4 = value.getMemberCount();
        stmt.bindLong(11, _tmp_4);
        final long _tmp_5 = value.getContentCount();
        stmt.bindLong(12, _tmp_5);
        final int _tmp_6 = value.getNewContent() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        if (value.getShareLinkUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShareLinkUrl());
        }
        final long _tmp_7 = value.getRanking();
        stmt.bindLong(15, _tmp_7);
        final int _tmp_8 = value.getBlocked() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
        final long _tmp_9 = value.getPopularContentCount();
        stmt.bindLong(17, _tmp_9);
        final long _tmp_10 = value.getJoinEngageRate();
        stmt.bindLong(18, _tmp_10);
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public List<Long> toIds(final List<CommunityMeta> communities) {
    // One transaction covers the whole list, so an exception on any element undoes the rows
    // written before it.
    __db.beginTransaction();
    try {
      // Ids come back one per community, in input order. Because conflicts replace rather than
      // skip, a clashing row still yields a row id and not -1.
      List<Long> result = __insertionAdapterOfCommunityMeta.insertAndReturnIdsList(communities);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long getCommunityId(final CommunityMeta community) {
    // Writes the given community with insert-or-replace in its own transaction and returns the
    // resulting row id.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCommunityMeta.insertAndReturnId(community);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<CommunityMeta> observeCommunity(final long communityId) {
    // The only bind slot is the numeric id, so no null handling is needed.
    final String _sql = "select * from CommunityMeta where communityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, communityId);
    // Only CommunityMeta is watched. Any write to that table reruns call, even a write for another
    // community.
    return RxRoom.createFlowable(__db, new String[]{"CommunityMeta"}, new Callable<CommunityMeta>() {
      @Override
      public CommunityMeta call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name, so the table's column order does not matter; a
          // missing column throws IllegalArgumentException.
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
          final CommunityMeta _result;
          // Only the first row is read. If the id matches nothing, call returns null, and Room's
          // Flowable emits nothing for that run instead of a null item.
          if (_cursor.moveToFirst()) {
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
            // Stored integers map back to booleans by testing for non-zero, the inverse of the 1/0
            // binding in the insertion adapter.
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
            _result = new CommunityMeta(_tmpCommunityId,_tmpCommunityName,_tmpCommunityAuthorityLevel,_tmpCommunityType,_tmpAbout,_tmpDescription,_tmpJoined,_tmpRoundLogoImagePath,_tmpCoverImagePath,_tmpBackgroundImagePath,_tmpMemberCount,_tmpContentCount,_tmpNewContent,_tmpShareLinkUrl,_tmpRanking,_tmpBlocked,_tmpPopularContentCount,_tmpJoinEngageRate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is kept for every rerun and released only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }
}
