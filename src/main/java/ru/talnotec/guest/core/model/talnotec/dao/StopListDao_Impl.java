/*
 * Maps StopList rows (productId, rest, isActive) to and from the stopList table through Room.
 * Inserts and the full-table delete each run in one transaction on the shared RoomDatabase.
 * getStopList builds a query with one placeholder per product id and returns a Flowable that
 * re-reads the table whenever stopList changes. The rest amount passes through Converters as text
 * in both directions.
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

import ru.talnotec.guest.core.model.talnotec.entity.StopList;
import ru.talnotec.guest.core.storage.Converters;

/**
 * Room DAO for stopList; the lookup binds one placeholder per product id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StopListDao_Impl implements StopListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStopList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStopList;

  private final Converters __converters = new Converters();

  public StopListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopList = new EntityInsertionAdapter<StopList>(__db) {
      @Override
      public String createQuery() {
        // productId is bound exactly as given, with no nullif, so a product id of 0 is stored as
        // 0. OR REPLACE swaps in the new row when a row conflicts on a key.
        return "INSERT OR REPLACE INTO `stopList`(`productId`,`rest`,`isActive`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopList value) {
        stmt.bindLong(1, value.getProductId());
        final String _tmp;
        // rest is stored as the converter's text; a null converter result is stored as NULL.
        _tmp = __converters.bigDecimalToString(value.getRest());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteStopList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stopList";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertStopList(final List<StopList> stopList) {
    // All rows of the list commit together, or none do if one fails. The returned ids follow the
    // input order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfStopList.insertAndReturnIdsList(stopList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteStopList() {
    // The shared statement is released after the transaction ends, even on failure. The result is
    // the number of rows deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStopList.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStopList.release(_stmt);
    }
  }

  @Override
  public Flowable<List<StopList>> getStopList(final long[] productIds, final boolean isActive) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM stopList WHERE productId in (");
    final int _inputSize = productIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isActive = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // For productIds {10, 20} the SQL is productId in (?,?) AND isActive = ? with three arguments,
    // and isActive is bound at index 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : productIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Reruns on every change to stopList and emits the new list each time.
    return RxRoom.createFlowable(__db, new String[]{"stopList"}, new Callable<List<StopList>>() {
      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this callable is garbage collected, since
        // reruns reuse it.
        _statement.release();
      }

      @Override
      public List<StopList> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
          final int _cursorIndexOfRest = _cursor.getColumnIndexOrThrow("rest");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final List<StopList> _result = new ArrayList<StopList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StopList _item_1;
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final BigDecimal _tmpRest;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRest);
            // The rest text is converted back through the same Converters used on insert.
            _tmpRest = __converters.stringToBigDecimal(_tmp);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            // Arguments follow the column order: productId, rest, isActive.
            _item_1 = new StopList(_tmpProductId,_tmpRest,_tmpIsActive);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
