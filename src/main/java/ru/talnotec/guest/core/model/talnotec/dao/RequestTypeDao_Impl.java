/*
 * Writes, clears and observes request types in the requestTypes table. Each type carries an
 * optional parentId and an isGroup flag. Inserts and the full-table delete each run in their own
 * transaction. getRequestTypes binds the wanted isActive value once and returns a Flowable that
 * maps every matching row again whenever requestTypes changes, keeping a NULL parent as null.
 */
package ru.talnotec.guest.core.model.talnotec.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.RequestType;

/**
 * Room DAO for requestTypes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestTypeDao_Impl implements RequestTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRequestType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRequestTypes;

  public RequestTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestType = new EntityInsertionAdapter<RequestType>(__db) {
      @Override
      public String createQuery() {
        // Five columns, with nullif turning a zero id into NULL so that an entity without an id
        // does not replace the row stored under key 0.
        return "INSERT OR REPLACE INTO `requestTypes`(`id`,`name`,`parentId`,`isGroup`,`isActive`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestType value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // A null parentId becomes SQL NULL; any other value is unboxed and bound as a long.
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentId());
        }
        final int _tmp;
        // isGroup and isActive are each stored as 1 or 0.
        _tmp = value.isGroup() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteRequestTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM requestTypes";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertRequestTypes(final List<RequestType> requestTypes) {
    __db.beginTransaction();
    try {
      // Every request type is written in one transaction, so a failure partway through leaves the
      // table as it was; the rowids come back in input order.
      List<Long> _result = __insertionAdapterOfRequestType.insertAndReturnIdsList(requestTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRequestTypes() {
    // The statement is acquired before the transaction and released after it in the finally block,
    // so the shared statement is never held past a failed delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRequestTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRequestTypes.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RequestType>> getRequestTypes(final boolean isActive) {
    // Only rows whose isActive equals the bound 1 or 0 are returned, so passing false lists only
    // the inactive types.
    final String _sql = "SELECT * FROM requestTypes WHERE isActive = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Any write to requestTypes runs call again with the same bound flag.
    return RxRoom.createFlowable(__db, new String[]{"requestTypes"}, new Callable<List<RequestType>>() {
      @Override
      protected void finalize() {
        // Released only when the callable is collected, because the Flowable can run the bound
        // query many times.
        _statement.release();
      }

      @Override
      public List<RequestType> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final List<RequestType> _result = new ArrayList<RequestType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RequestType _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpParentId;
            // isNull is checked first, so a NULL parent stays null in the entity instead of
            // depending on what getInt returns for NULL.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final boolean _tmpIsGroup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            // Non-zero means true, for both isGroup and isActive.
            _tmpIsGroup = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            _item = new RequestType(_tmpId,_tmpName,_tmpParentId,_tmpIsGroup,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
