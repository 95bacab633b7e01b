/*
 * Stores restaurant records and publishes the whole restaurants table as a live list.
 * insertRestaurant writes one restaurant through an INSERT OR REPLACE adapter, and
 * deleteRestaurants empties the table through a reused DELETE statement. getRestaurants returns a
 * Flowable that reads every row again whenever the table changes. The insert's column list, bind
 * positions 1 to 12, the cursor lookups and the Restaurant constructor's argument order all follow
 * one sequence, so a new column must be added in all four places.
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

import ru.talnotec.guest.core.model.talnotec.entity.Restaurant;
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget;
import ru.talnotec.guest.core.storage.Converters;

/**
 * Room DAO for restaurants.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RestaurantDao_Impl implements RestaurantDao {
  // The database behind the adapter, the shared DELETE and the observed query.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRestaurant;

  // A single compiled DELETE reused on every call; each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRestaurants;

  // Converts SaleTarget to and from the integer kept in the saleTarget column; writing and reading
  // both go through this instance.
  private final Converters __converters = new Converters();

  public RestaurantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurant = new EntityInsertionAdapter<Restaurant>(__db) {
      @Override
      public String createQuery() {
        // No id column is listed, so which stored row a new row replaces depends on the table's
        // own keys; on a conflict the old row is deleted before the new one is inserted.
        return "INSERT OR REPLACE INTO `restaurants`(`name`,`address`,`description`,`currency`,`latitude`,`longitude`,`restaurantKey`,`imageUrl`,`saleTarget`,`phone`,`deliveryBeginTime`,`deliveryEndTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Restaurant value) {
        // Every nullable text field is checked and bound as SQL NULL when it is null, instead of
        // going to bindString.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        // Latitude and longitude are primitives, so they always bind as REAL values and are never
        // NULL.
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindLong(7, value.getRestaurantKey());
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        final int _tmp;
        // The sale target is stored as the converter's integer; getRestaurants reverses it with
        // saleTargetFromInt.
        _tmp = __converters.saleTargetToInt(value.getSaleTarget());
        stmt.bindLong(9, _tmp);
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        // The delivery begin and end times are bound as integers exactly as the entity returns
        // them, with no conversion on either side.
        stmt.bindLong(11, value.getDeliveryBeginTime());
        stmt.bindLong(12, value.getDeliveryEndTime());
      }
    };
    this.__preparedStmtOfDeleteRestaurants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM restaurants";
        return _query;
      }
    };
  }

  @Override
  public void insertRestaurant(final Restaurant restaurants) {
    // A single-row insert inside a transaction; the rowid is discarded because insert is used
    // rather than insertAndReturnId.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRestaurant.insert(restaurants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRestaurants() {
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRestaurants.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so callers get no indication of how many restaurants
      // were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRestaurants.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Restaurant>> getRestaurants() {
    // No arguments: every restaurant row is selected.
    final String _sql = "SELECT * FROM restaurants";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to restaurants, including insertRestaurant and deleteRestaurants, runs call again
    // and emits a new list.
    return RxRoom.createFlowable(__db, new String[]{"restaurants"}, new Callable<List<Restaurant>>() {
      @Override
      protected void finalize() {
        // Released only when the callable is collected, because the query may run many times over
        // the life of the Flowable.
        _statement.release();
      }

      @Override
      public List<Restaurant> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are resolved by column name on each run, so the SELECT * column order does not
          // matter; a missing column throws.
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfSaleTarget = _cursor.getColumnIndexOrThrow("saleTarget");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfDeliveryBeginTime = _cursor.getColumnIndexOrThrow("deliveryBeginTime");
          final int _cursorIndexOfDeliveryEndTime = _cursor.getColumnIndexOrThrow("deliveryEndTime");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<Restaurant> _result = new ArrayList<Restaurant>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Restaurant _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpRestaurantKey;
            _tmpRestaurantKey = _cursor.getLong(_cursorIndexOfRestaurantKey);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final SaleTarget _tmpSaleTarget;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSaleTarget);
            // The stored integer is mapped back to SaleTarget by the same converter that wrote it.
            _tmpSaleTarget = __converters.saleTargetFromInt(_tmp);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final long _tmpDeliveryBeginTime;
            _tmpDeliveryBeginTime = _cursor.getLong(_cursorIndexOfDeliveryBeginTime);
            final long _tmpDeliveryEndTime;
            _tmpDeliveryEndTime = _cursor.getLong(_cursorIndexOfDeliveryEndTime);
            // Arguments must follow the entity constructor's order; swapping two values of the
            // same type, such as the delivery times, would still compile but would read them
            // swapped.
            _item = new Restaurant(_tmpName,_tmpAddress,_tmpDescription,_tmpCurrency,_tmpLatitude,_tmpLongitude,_tmpRestaurantKey,_tmpImageUrl,_tmpSaleTarget,_tmpPhone,_tmpDeliveryBeginTime,_tmpDeliveryEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that a failure while mapping rows does not leave the cursor open.
          _cursor.close();
        }
      }
    });
  }
}
