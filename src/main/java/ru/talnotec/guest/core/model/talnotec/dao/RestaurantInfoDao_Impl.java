/*
 * Stores and reads restaurant records in the SQLite table restaurantInfos through Room, and
 * returns queries as RxJava Flowable streams. Writes go through a cached INSERT OR REPLACE
 * adapter, and bulk deletes go through a reusable shared statement, each inside its own
 * transaction. Both read queries run the same cursor-to-object mapping, which turns 15 columns
 * into RestaurantInfo objects. The newsIds list is not stored as a list: a shared Converters
 * instance turns it into a string column on write and parses it back on read.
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

import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo;
import ru.talnotec.guest.core.storage.Converters;

/**
 * Implements RestaurantInfoDao over a single RoomDatabase supplied by the caller; every statement,
 * transaction and observed query in the class runs against that database.
 */
public final class RestaurantInfoDao_Impl implements RestaurantInfoDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled insert for RestaurantInfo, built once in the constructor and reused for
   * every batch passed to insertRestaurantInfos.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRestaurantInfo;

  /**
   * One DELETE statement shared between calls; each use must pair acquire with release, which
   * deleteRestaurantInfos does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRestaurantInfos;

  /**
   * Used in both directions: intListToString when binding newsIds for insert, and parseIntList
   * when rebuilding objects from a cursor.
   */
  private final Converters __converters = new Converters();

  public RestaurantInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurantInfo = new EntityInsertionAdapter<RestaurantInfo>(__db) {
      @Override
      public String createQuery() {
        // A new row that clashes with an existing row on a unique or primary key replaces that
        // row. The 15 placeholders follow the listed column order, and bind fills them by position
        // 1 to 15.
        return "INSERT OR REPLACE INTO `restaurantInfos`(`id`,`restaurantKey`,`name`,`latitude`,`longitude`,`image`,`address`,`phone`,`host`,`socketHost`,`socketPort`,`brandId`,`newsIds`,`bonuses`,`clientId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantInfo value) {
        // Bind positions must stay in step with the column list above. Primitive getters are bound
        // directly, and each String getter is checked so that null becomes SQL NULL and not an
        // exception.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantKey());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLongitude());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getHost() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHost());
        }
        if (value.getSocketHost() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSocketHost());
        }
        stmt.bindLong(11, value.getSocketPort());
        stmt.bindLong(12, value.getBrandId());
        // The list is flattened to one string first; a null result from the converter is stored as
        // NULL in column 13.
        final String _tmp = __converters.intListToString(value.getNewsIds());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        stmt.bindLong(14, value.getBonuses());
        stmt.bindLong(15, value.getClientId());
      }
    };
    this.__preparedStmtOfDeleteRestaurantInfos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM restaurantInfos";
        return _query;
      }
    };
  }

  /**
   * All rows go in under one transaction and the ids come back in input order, so three entities
   * give a list of three row ids. If any insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the whole batch back.
   */
  @Override
  public List<Long> insertRestaurantInfos(final List<RestaurantInfo> restaurantInfos) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRestaurantInfo.insertAndReturnIdsList(restaurantInfos);
      // Marked successful only after the whole list has been written, so partial batches are never
      // committed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * RxRoom runs the callable again and emits a fresh full list each time the restaurantInfos table
   * is reported as changed, so subscribers see later inserts and deletes.
   */
  @Override
  public Flowable<List<RestaurantInfo>> getRestaurantInfos() {
    final String _sql = "SELECT * FROM restaurantInfos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"restaurantInfos"}, new Callable<List<RestaurantInfo>>() {
      // The pooled query is used again for every emission, so it is handed back to the
      // RoomSQLiteQuery pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<RestaurantInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is absent. The image column feeds the imageUrl field of the object.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfHost = _cursor.getColumnIndexOrThrow("host");
          final int _cursorIndexOfSocketHost = _cursor.getColumnIndexOrThrow("socketHost");
          final int _cursorIndexOfSocketPort = _cursor.getColumnIndexOrThrow("socketPort");
          final int _cursorIndexOfBrandId = _cursor.getColumnIndexOrThrow("brandId");
          final int _cursorIndexOfNewsIds = _cursor.getColumnIndexOrThrow("newsIds");
          final int _cursorIndexOfBonuses = _cursor.getColumnIndexOrThrow("bonuses");
          final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
          // Sized from the cursor's row count; an empty table yields an empty list, never null.
          final List<RestaurantInfo> _result = new ArrayList<RestaurantInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RestaurantInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantKey;
            _tmpRestaurantKey = _cursor.getLong(_cursorIndexOfRestaurantKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpHost;
            _tmpHost = _cursor.getString(_cursorIndexOfHost);
            final String _tmpSocketHost;
            _tmpSocketHost = _cursor.getString(_cursorIndexOfSocketHost);
            final int _tmpSocketPort;
            _tmpSocketPort = _cursor.getInt(_cursorIndexOfSocketPort);
            final long _tmpBrandId;
            _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfNewsIds);
            final List<Integer> _tmpNewsIds;
            // Rebuilds the newsIds list from the string stored by intListToString during insert.
            _tmpNewsIds = __converters.parseIntList(_tmp);
            final int _tmpBonuses;
            _tmpBonuses = _cursor.getInt(_cursorIndexOfBonuses);
            final int _tmpClientId;
            _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
            // Arguments must follow the constructor's parameter order; swapping two String values
            // would compile and silently mix the fields up.
            _item = new RestaurantInfo(_tmpId,_tmpRestaurantKey,_tmpName,_tmpLatitude,_tmpLongitude,_tmpImageUrl,_tmpAddress,_tmpPhone,_tmpHost,_tmpSocketHost,_tmpSocketPort,_tmpBrandId,_tmpNewsIds,_tmpBonuses,_tmpClientId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that the cursor is released even when a column lookup or the
          // mapping throws.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Removes every row in one transaction and returns the count from executeUpdateDelete, for
   * example 4 with four stored rows and 0 with an empty table.
   */
  @Override
  public int deleteRestaurantInfos() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRestaurantInfos.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on both success and failure, so the shared statement
      // is free for the next call.
      __preparedStmtOfDeleteRestaurantInfos.release(_stmt);
    }
  }

  /**
   * Emits the rows that match both restaurantKey and host, and emits again whenever
   * restaurantInfos changes.
   */
  @Override
  public Flowable<List<RestaurantInfo>> getRestaurantInfosByKeyAndHost(final long restaurantKey,
      final String host) {
    final String _sql = "select * from restaurantInfos where restaurantKey = ? AND host = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are 1-based and follow the order of the ? marks in the SQL: key first, host
    // second.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantKey);
    _argIndex = 2;
    // A null host is bound as NULL; in SQL, host = NULL is never true, so such a query emits only
    // empty lists.
    if (host == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, host);
    }
    return RxRoom.createFlowable(__db, new String[]{"restaurantInfos"}, new Callable<List<RestaurantInfo>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<RestaurantInfo> call() throws Exception {
        // Uses the same column-by-column mapping as getRestaurantInfos, applied only to the
        // filtered rows.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfHost = _cursor.getColumnIndexOrThrow("host");
          final int _cursorIndexOfSocketHost = _cursor.getColumnIndexOrThrow("socketHost");
          final int _cursorIndexOfSocketPort = _cursor.getColumnIndexOrThrow("socketPort");
          final int _cursorIndexOfBrandId = _cursor.getColumnIndexOrThrow("brandId");
          final int _cursorIndexOfNewsIds = _cursor.getColumnIndexOrThrow("newsIds");
          final int _cursorIndexOfBonuses = _cursor.getColumnIndexOrThrow("bonuses");
          final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
          final List<RestaurantInfo> _result = new ArrayList<RestaurantInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RestaurantInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantKey;
            _tmpRestaurantKey = _cursor.getLong(_cursorIndexOfRestaurantKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpHost;
            _tmpHost = _cursor.getString(_cursorIndexOfHost);
            final String _tmpSocketHost;
            _tmpSocketHost = _cursor.getString(_cursorIndexOfSocketHost);
            final int _tmpSocketPort;
            _tmpSocketPort = _cursor.getInt(_cursorIndexOfSocketPort);
            final long _tmpBrandId;
            _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfNewsIds);
            final List<Integer> _tmpNewsIds;
            _tmpNewsIds = __converters.parseIntList(_tmp);
            final int _tmpBonuses;
            _tmpBonuses = _cursor.getInt(_cursorIndexOfBonuses);
            final int _tmpClientId;
            _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
            _item = new RestaurantInfo(_tmpId,_tmpRestaurantKey,_tmpName,_tmpLatitude,_tmpLongitude,_tmpImageUrl,_tmpAddress,_tmpPhone,_tmpHost,_tmpSocketHost,_tmpSocketPort,_tmpBrandId,_tmpNewsIds,_tmpBonuses,_tmpClientId);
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
