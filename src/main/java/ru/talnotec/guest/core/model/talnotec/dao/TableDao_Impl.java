/*
 * Stores and looks up restaurant tables in the restaurantTables table through Room. Inserts and
 * the full-table delete each run in one transaction, reusing an insertion adapter and a shared
 * DELETE statement. getTables binds a uniqueCode and an active flag and returns a Single. The
 * Single runs the query once per subscription, does not watch the table for changes, and maps at
 * most one row into a Table.
 */
package ru.talnotec.guest.core.model.talnotec.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.Table;

/**
 * Room DAO for restaurantTables; the lookup is a Single read once per subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TableDao_Impl implements TableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTables;

  public TableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTable = new EntityInsertionAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders match bind indexes 1 to 7. nullif stores a bound id of 0 as NULL,
        // and OR REPLACE replaces a row that conflicts on a key.
        return "INSERT OR REPLACE INTO `restaurantTables`(`id`,`code`,`uniqueCode`,`name`,`isGroup`,`groupId`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.getId());
        // code, uniqueCode and name may each be null, and are then bound as NULL.
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getUniqueCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        _tmp = value.isGroup() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // groupId is nullable and is stored as NULL when absent; isGroup and isActive are stored
        // as 1 or 0.
        if (value.getGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGroupId());
        }
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteTables = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM restaurantTables";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertTables(final List<Table> tables) {
    __db.beginTransaction();
    try {
      // The batch commits as a whole, and a failure rolls back every row. The ids are returned in
      // input order.
      List<Long> _result = __insertionAdapterOfTable.insertAndReturnIdsList(tables);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTables() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTables.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded because this method returns void; the statement is
      // still released in finally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTables.release(_stmt);
    }
  }

  @Override
  public Single<List<Table>> getTables(final String uniqueCode, final boolean isActive) {
    // LIMIT 1 caps the result at one Table, or at an empty list when nothing matches.
    final String _sql = "SELECT * FROM restaurantTables WHERE uniqueCode=? AND isActive = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null uniqueCode is bound as NULL. In SQL, uniqueCode = NULL is never true, so the list
    // comes back empty.
    if (uniqueCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueCode);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Single.fromCallable runs call() once per subscription; later inserts or deletes do not cause
    // a new emission.
    return Single.fromCallable(new Callable<List<Table>>() {
      @Override
      protected void finalize() {
        // The pooled query is released when the callable is garbage collected, not after the first
        // run, so a new subscription can reuse the same bound statement.
        _statement.release();
      }

      @Override
      public List<Table> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfUniqueCode = _cursor.getColumnIndexOrThrow("uniqueCode");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Table _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpUniqueCode;
            _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsGroup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp != 0;
            final Long _tmpGroupId;
            // A NULL groupId stays null instead of being read as a number.
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            // Arguments follow the column order: id, code, uniqueCode, name, isGroup, groupId,
            // isActive.
            _item = new Table(_tmpId,_tmpCode,_tmpUniqueCode,_tmpName,_tmpIsGroup,_tmpGroupId,_tmpIsActive);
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
