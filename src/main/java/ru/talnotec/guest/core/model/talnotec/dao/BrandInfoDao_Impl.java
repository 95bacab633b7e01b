/*
 * Stores BrandInfo rows in the Room table brandInfos. insertAll writes a batch with INSERT OR
 * REPLACE inside one transaction. deleteAll empties the table through a reusable prepared
 * statement. observeAll returns a Flowable that reads the whole table again whenever brandInfos
 * changes.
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

import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo;

public final class BrandInfoDao_Impl implements BrandInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBrandInfo;

  /**
   * Compiled once from createQuery and reused; each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BrandInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandInfo = new EntityInsertionAdapter<BrandInfo>(__db) {
      @Override
      public String createQuery() {
        // Unlike addresses, ids are bound as given with no nullif, so the caller supplies every
        // id; a clash on a unique key replaces the old row.
        return "INSERT OR REPLACE INTO `brandInfos`(`id`,`name`,`image`,`restCount`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        // restCount is bound as a long here and read back with getInt when mapped.
        stmt.bindLong(4, value.getRestCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM brandInfos";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<BrandInfo>> observeAll() {
    final String _sql = "SELECT * FROM brandInfos";
    // The query has no placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call and emits a new full list whenever brandInfos is invalidated, including
    // after insertAll or deleteAll.
    return RxRoom.createFlowable(__db, new String[]{"brandInfos"}, new Callable<List<BrandInfo>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BrandInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are resolved by name once per query, so a change in column order does not
          // break the mapping.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfRestCount = _cursor.getColumnIndexOrThrow("restCount");
          // An empty table yields an empty list rather than null.
          final List<BrandInfo> _result = new ArrayList<BrandInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrandInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpRestCount;
            _tmpRestCount = _cursor.getInt(_cursorIndexOfRestCount);
            _item = new BrandInfo(_tmpId,_tmpName,_tmpImage,_tmpRestCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Long> insertAll(List<BrandInfo> infos) {
    __db.beginTransaction();
    try {
      // Returns the row ids as boxed Longs in input order; if any insert throws, the batch is
      // rolled back.
      List<Long> _result = __insertionAdapterOfBrandInfo.insertAndReturnIdsList(infos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction starts; finally releases it after
    // endTransaction even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows, 0 when the table was already empty.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
