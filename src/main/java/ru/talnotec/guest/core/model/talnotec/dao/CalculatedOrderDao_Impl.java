/*
 * Stores and reads calculated order sums in the calculatedOrders table through Room. Each write
 * runs inside its own transaction. The single read returns at most one row per order id, with the
 * sum converted from its stored text back to BigDecimal.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder;
import ru.talnotec.guest.core.storage.Converters;

/**
 * Room DAO for calculatedOrders; the read is a Flowable re-run whenever that table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalculatedOrderDao_Impl implements CalculatedOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCalculatedOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converts the sum between BigDecimal and the text stored in the column, in both directions.
  private final Converters __converters = new Converters();

  public CalculatedOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculatedOrder = new EntityInsertionAdapter<CalculatedOrder>(__db) {
      @Override
      public String createQuery() {
        // On a conflict the existing row is deleted and the new one inserted, so a sync can resend
        // rows freely.
        return "INSERT OR REPLACE INTO `calculatedOrders`(`orderId`,`draftVersion`,`sum`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculatedOrder value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        stmt.bindLong(2, value.getDraftVersion());
        final String _tmp;
        // A null text from the converter is bound as SQL NULL.
        _tmp = __converters.bigDecimalToString(value.getSum());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // One compiled statement shared between calls. Acquiring and releasing it around each use
    // keeps concurrent callers from using it at once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calculatedOrders";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<CalculatedOrder> calculatedOrders) {
    // The whole list goes in one transaction, so either every row is written or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalculatedOrder.insert(calculatedOrders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<CalculatedOrder> getCalculatedOrder(final String orderId) {
    final String _sql = "SELECT * FROM calculatedOrders WHERE orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since orderId = NULL is never true in SQL, that query finds no row.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    return RxRoom.createFlowable(__db, new String[]{"calculatedOrders"}, new Callable<CalculatedOrder>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public CalculatedOrder call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
          final int _cursorIndexOfDraftVersion = _cursor.getColumnIndexOrThrow("draftVersion");
          final int _cursorIndexOfSum = _cursor.getColumnIndexOrThrow("sum");
          final CalculatedOrder _result;
          // Only the first row is read. With no row the result is null, which RxRoom does not
          // emit, so subscribers wait until a row appears.
          if(_cursor.moveToFirst()) {
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final long _tmpDraftVersion;
            _tmpDraftVersion = _cursor.getLong(_cursorIndexOfDraftVersion);
            final BigDecimal _tmpSum;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSum);
            _tmpSum = __converters.stringToBigDecimal(_tmp);
            _result = new CalculatedOrder(_tmpOrderId,_tmpDraftVersion,_tmpSum);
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
}
