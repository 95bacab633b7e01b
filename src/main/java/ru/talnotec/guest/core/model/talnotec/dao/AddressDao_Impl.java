/*
 * Reads and writes Address rows in the Room table addresses, with every query filtered by
 * clientId. Insert and delete run inside explicit transactions through adapters built once in the
 * constructor. getAddresses queries at once on the calling thread. The two observe methods return
 * Flowables that run their query again whenever Room reports a change to addresses. Each read maps
 * cursor columns by name into a new Address.
 */
package ru.talnotec.guest.core.model.talnotec.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.Address;

public final class AddressDao_Impl implements AddressDao {
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll; it compiles its statement from createQuery and binds each
   * entity through bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAddress;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAddress;

  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database can assign one; for example, an
        // Address with id 0 and clientId 5 is written as (NULL, 5, ...). A conflict on a unique
        // key replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `addresses`(`id`,`clientId`,`city`,`street`,`house`,`entrance`,`floor`,`flat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        // Placeholders are 1-based and follow the column list; the two longs are bound directly.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClientId());
        // Each optional string column is bound as SQL NULL when absent.
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreet());
        }
        if (value.getHouse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHouse());
        }
        if (value.getEntrance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEntrance());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFloor());
        }
        if (value.getFlat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFlat());
        }
      }
    };
    this.__deletionAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed Address play no part; an
        // id with no row deletes nothing.
        return "DELETE FROM `addresses` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void delete(Address address) {
    // setTransactionSuccessful runs only if handle returns normally; if it throws, endTransaction
    // in finally closes the transaction without marking it successful, so the delete is rolled
    // back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfAddress.handle(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<Address> observeLatestAddress(long clientId) {
    // The highest id wins; for example, if the client's rows have ids 3 and 7, row 7 is emitted.
    final String _sql = "SELECT * FROM addresses WHERE clientId=? ORDER BY id DESC LIMIT 1";
    // The statement is acquired once and reused for every rerun of the Flowable's query, so it is
    // released in the callable's finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    // The table list tells Room which invalidations should rerun call and emit a fresh result.
    return RxRoom.createFlowable(__db, new String[]{"addresses"}, new Callable<Address>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Address call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are looked up by name once per query, so mapping does not depend on the column
          // order of SELECT *; getColumnIndexOrThrow throws IllegalArgumentException if a column
          // is missing.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfHouse = _cursor.getColumnIndexOrThrow("house");
          final int _cursorIndexOfEntrance = _cursor.getColumnIndexOrThrow("entrance");
          final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
          final int _cursorIndexOfFlat = _cursor.getColumnIndexOrThrow("flat");
          final Address _result;
          // Only the first row is read; with no matching row the callable returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpHouse;
            _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
            final String _tmpEntrance;
            _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
            final String _tmpFloor;
            _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            final String _tmpFlat;
            _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
            _result = new Address(_tmpId,_tmpClientId,_tmpCity,_tmpStreet,_tmpHouse,_tmpEntrance,_tmpFloor,_tmpFlat);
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

  @Override
  public long[] insertAll(List<Address> addresses) {
    __db.beginTransaction();
    try {
      // Returns one row id per address, in list order; if any insert throws, the transaction is
      // not marked successful and the whole batch is rolled back.
      long[] _result = __insertionAdapterOfAddress.insertAndReturnIdsArray(addresses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Address>> observeAddresses(long clientId) {
    final String _sql = "SELECT * FROM addresses WHERE clientId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    // Same query as getAddresses, but wrapped so the list is emitted again after each change to
    // addresses.
    return RxRoom.createFlowable(__db, new String[]{"addresses"}, new Callable<List<Address>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Address> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfHouse = _cursor.getColumnIndexOrThrow("house");
          final int _cursorIndexOfEntrance = _cursor.getColumnIndexOrThrow("entrance");
          final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
          final int _cursorIndexOfFlat = _cursor.getColumnIndexOrThrow("flat");
          // Presized to the row count; no matching rows give an empty list rather than null.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpHouse;
            _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
            final String _tmpEntrance;
            _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
            final String _tmpFloor;
            _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            final String _tmpFlat;
            _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
            _item = new Address(_tmpId,_tmpClientId,_tmpCity,_tmpStreet,_tmpHouse,_tmpEntrance,_tmpFloor,_tmpFlat);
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
  public long insert(Address address) {
    __db.beginTransaction();
    try {
      // The returned row id is newly assigned when the address was passed with id 0.
      long _result = __insertionAdapterOfAddress.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Address> getAddresses(long clientId) {
    final String _sql = "SELECT * FROM addresses WHERE clientId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    // Unlike the observe methods, the statement is used only once, so finally releases it together
    // with closing the cursor.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfHouse = _cursor.getColumnIndexOrThrow("house");
      final int _cursorIndexOfEntrance = _cursor.getColumnIndexOrThrow("entrance");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfFlat = _cursor.getColumnIndexOrThrow("flat");
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Address _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        final String _tmpHouse;
        _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
        final String _tmpEntrance;
        _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final String _tmpFlat;
        _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
        _item = new Address(_tmpId,_tmpClientId,_tmpCity,_tmpStreet,_tmpHouse,_tmpEntrance,_tmpFloor,_tmpFlat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
