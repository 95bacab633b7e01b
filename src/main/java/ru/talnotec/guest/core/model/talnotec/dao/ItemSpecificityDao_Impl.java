/*
 * Implements the item-specificity DAO on Room over the itemSpecificities table. It inserts batches
 * in one transaction, deletes the rows of one item id, and exposes RxJava Flowables that query the
 * table again each time Room reports a write to it. Price is converted to text and back through
 * one shared Converters instance, and the active flag is stored as 1 or 0. Each observe method
 * binds its arguments once into a pooled RoomSQLiteQuery, which its Callable runs again on every
 * emission.
 */
package ru.talnotec.guest.core.model.talnotec.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity;
import ru.talnotec.guest.core.storage.Converters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemSpecificityDao_Impl implements ItemSpecificityDao {
  private final RoomDatabase __db;

  // Binds one ItemSpecificity per row of an INSERT OR REPLACE, so a row that clashes with an
  // existing key replaces it instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfItemSpecificity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByItemId;

  // A single instance turns price into text when binding and back into BigDecimal when reading, so
  // a change to its format affects stored and loaded prices alike.
  private final Converters __converters = new Converters();

  public ItemSpecificityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemSpecificity = new EntityInsertionAdapter<ItemSpecificity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `itemSpecificities`(`itemId`,`specId`,`sort`,`count`,`price`,`isActive`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemSpecificity value) {
        // Placeholders are 1-based in the column order of the INSERT above, so reordering those
        // columns means renumbering every bind. A null item id is written as SQL NULL.
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
        stmt.bindLong(2, value.getSpecId());
        stmt.bindLong(3, value.getSort());
        stmt.bindLong(4, value.getCount());
        final String _tmp;
        _tmp = __converters.bigDecimalToString(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is written as 1 and false as 0. The readers below
        // treat any non-zero value as true.
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM itemSpecificities";
        return _query;
      }
    };
    // One compiled delete is reused across calls: acquire hands it out and release returns it, so
    // the two calls must always pair up.
    this.__preparedStmtOfDeleteByItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM itemSpecificities WHERE itemId = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction and returns the row ids in list order. If any row
  // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row from this
  // call. An empty list returns an empty list.
  @Override
  public List<Long> insert(final List<ItemSpecificity> items) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfItemSpecificity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByItemId(final String itemId) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByItemId.acquire();
    __db.beginTransaction();
    try {
      // Binding NULL turns the filter into itemId = NULL, which SQL never treats as true, so a
      // null id deletes nothing.
      if (itemId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, itemId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByItemId.release(_stmt);
    }
  }

  // Emits the rows of one item whose flag equals isActive; for example, id "a1" with true binds
  // ("a1", 1). RxRoom calls call() again and emits a fresh list after each write to
  // itemSpecificities. A null id matches no row, which gives an empty list.
  @Override
  public Flowable<List<ItemSpecificity>> observeActiveByItemId(final String itemId,
      final boolean isActive) {
    final String _sql = "SELECT * FROM itemSpecificities WHERE itemId = ? AND isActive = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createFlowable(__db, new String[]{"itemSpecificities"}, new Callable<List<ItemSpecificity>>() {
      // The bound query is reused on every re-run, so it can't be released after the first call.
      // It goes back to Room's pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ItemSpecificity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per run, and a missing column throws here before
          // any row is read.
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfSpecId = _cursor.getColumnIndexOrThrow("specId");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final List<ItemSpecificity> _result = new ArrayList<ItemSpecificity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemSpecificity _item;
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final long _tmpSpecId;
            _tmpSpecId = _cursor.getLong(_cursorIndexOfSpecId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final BigDecimal _tmpPrice;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __converters.stringToBigDecimal(_tmp_1);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            _item = new ItemSpecificity(_tmpItemId,_tmpSpecId,_tmpSort,_tmpCount,_tmpPrice,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a lookup or conversion throws, while the
          // bound query stays for the next run.
          _cursor.close();
        }
      }
    });
  }

  // Emits the number of rows in itemSpecificities and emits again after every write. COUNT(*)
  // returns one row, so the count is read from the first column of that row.
  @Override
  public Flowable<Integer> observeCount() {
    final String _sql = "SELECT COUNT(*) FROM itemSpecificities";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"itemSpecificities"}, new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Builds one placeholder per id and appends the flag as the last parameter. For three ids the
  // SQL ends in (?,?,?) AND isActive = ? and takes four arguments, with the flag at index 1 + 3 =
  // 4. Its length is read first, so itemIds must not be null. SQLite caps the number of host
  // parameters, so a very large array can stop the query from compiling.
  @Override
  public Flowable<List<ItemSpecificity>> observeActiveByItemIds(final String[] itemIds,
      final boolean isActive) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM itemSpecificities WHERE itemId in (");
    final int _inputSize = itemIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isActive = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind from index 1 in array order, and a null entry binds NULL, which matches no row.
    for (String _item_1 : itemIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createFlowable(__db, new String[]{"itemSpecificities"}, new Callable<List<ItemSpecificity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ItemSpecificity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfSpecId = _cursor.getColumnIndexOrThrow("specId");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them. Any
          // ordering by sort must be applied by the subscriber.
          final List<ItemSpecificity> _result = new ArrayList<ItemSpecificity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemSpecificity _item_2;
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final long _tmpSpecId;
            _tmpSpecId = _cursor.getLong(_cursorIndexOfSpecId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final BigDecimal _tmpPrice;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __converters.stringToBigDecimal(_tmp_1);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            _item_2 = new ItemSpecificity(_tmpItemId,_tmpSpecId,_tmpSort,_tmpCount,_tmpPrice,_tmpIsActive);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
