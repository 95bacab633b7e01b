/*
 * Writes, clears and looks up product recommendations. Insert and delete each run in their own
 * transaction, and an id of 0 is sent as NULL through nullif. The lookup builds its SQL at call
 * time because the IN list needs one placeholder per product id. It then binds those ids followed
 * by the active flag, and hands the query to RxRoom, which runs it again whenever the
 * recommendations table changes.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.Recommendation;

/**
 * Room DAO for recommendations; the lookup binds one placeholder per product id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendationDao_Impl implements RecommendationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRecommendation;

  // One compiled DELETE that is reused; deleteRecommendations acquires it and releases it on every
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommendations;

  public RecommendationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecommendation = new EntityInsertionAdapter<Recommendation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a zero id as NULL instead of 0, so a recommendation that has no id
        // yet does not replace the row under key 0.
        return "INSERT OR REPLACE INTO `recommendations`(`id`,`productId`,`recProductId`,`isActive`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recommendation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getRecProductId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteRecommendations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recommendations";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertRecommendations(final List<Recommendation> recommendations) {
    __db.beginTransaction();
    try {
      // The batch is written in one transaction, so it is all or nothing; one rowid comes back per
      // input element, in the same order.
      List<Long> _result = __insertionAdapterOfRecommendation.insertAndReturnIdsList(recommendations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecommendations() {
    // The statement is acquired outside the transaction and released only after endTransaction, in
    // the finally block, so a failed delete still returns it to the shared slot.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommendations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecommendations.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Recommendation>> getRecommendations(final long[] productId, final boolean isActive) {
    // Built on each call, because the number of placeholders depends on the array length and the
    // SQL cannot be a constant.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM recommendations WHERE productId in (");
    // A null array throws NullPointerException here, before any statement is acquired.
    final int _inputSize = productId.length;
    // appendPlaceholders writes n question marks separated by commas; for productId {4, 7, 9} the
    // SQL becomes ... productId in (?,?,?) AND isActive = ?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isActive = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per product id plus one for the flag, which gives 4 in the example; an empty array
    // gives 1 and an empty IN list.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids fill indices 1 to n in array order; with {4, 7, 9} they go to 1, 2 and 3.
    for (long _item : productId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The flag goes after the ids, at n + 1, which is index 4 in the example.
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Only writes to recommendations run the query again; the bound ids stay fixed for the whole
    // life of the Flowable.
    return RxRoom.createFlowable(__db, new String[]{"recommendations"}, new Callable<List<Recommendation>>() {
      @Override
      protected void finalize() {
        // Released only when the callable is collected, because each re-run reuses the same bound
        // ids and flag.
        _statement.release();
      }

      @Override
      public List<Recommendation> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
          final int _cursorIndexOfRecProductId = _cursor.getColumnIndexOrThrow("recProductId");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final List<Recommendation> _result = new ArrayList<Recommendation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Recommendation _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpRecProductId;
            _tmpRecProductId = _cursor.getLong(_cursorIndexOfRecProductId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Any non-zero stored value reads as active.
            _tmpIsActive = _tmp != 0;
            _item_1 = new Recommendation(_tmpId,_tmpProductId,_tmpRecProductId,_tmpIsActive);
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
