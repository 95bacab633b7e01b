/*
 * Room persistence for favorites, each a product id paired with a restaurant key. Inserts replace
 * conflicting rows and removals match by id. Both reads are RxRoom Flowables: one returns the
 * whole table, the other the rows for one product and restaurant, each as a list that may be
 * empty.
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

import ru.talnotec.guest.core.model.talnotec.entity.Favorite;

/**
 * Room DAO for favorites; reads are Flowables re-run whenever the favorites table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDao_Impl implements FavoritesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFavorite;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavorite;

  public FavoritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // On a conflict the existing row is replaced by the new one.
        return "INSERT OR REPLACE INTO `favorites`(`id`,`productId`,`restaurantKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        // A missing id is bound as NULL. The id is nullable, unlike the product and restaurant
        // fields.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getRestaurantKey());
      }
    };
    this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // Matches only by id. A favorite whose id is null binds NULL, and id = NULL never matches,
        // so nothing is removed.
        return "DELETE FROM `favorites` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public long insertFavorite(final Favorite favorite) {
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row.
      long _result = __insertionAdapterOfFavorite.insertAndReturnId(favorite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the deletion adapter, so the favorite's row is removed by id. The result is the number of
  // rows removed, 0 when no row had that id.
  @Override
  public int replaceFavorite(final Favorite favorite) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfFavorite.handle(favorite);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Favorite>> observeAll() {
    final String _sql = "SELECT * FROM favorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-run after any change to the favorites table, so every insert or removal emits the full
    // list again.
    return RxRoom.createFlowable(__db, new String[]{"favorites"}, new Callable<List<Favorite>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Favorite> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
          final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
          // Always returns a list, empty when there are no rows, so subscribers get an emission
          // even for an empty table.
          final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Favorite _item;
            final Long _tmpId;
            // isNull is checked first so a NULL id stays null instead of reading as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpRestaurantKey;
            _tmpRestaurantKey = _cursor.getLong(_cursorIndexOfRestaurantKey);
            _item = new Favorite(_tmpId,_tmpProductId,_tmpRestaurantKey);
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
  public Flowable<List<Favorite>> observeByProductAndClient(final long productId, final long restaurantKey) {
    // Both conditions must match, and the second argument is compared with the restaurantKey
    // column. With no favorite for that pair, the list is empty.
    final String _sql = "SELECT * FROM favorites WHERE productId = ? AND restaurantKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, restaurantKey);
    return RxRoom.createFlowable(__db, new String[]{"favorites"}, new Callable<List<Favorite>>() {
      @Override
      protected void finalize() {
        // Releases the pooled query once the callable is garbage collected.
        _statement.release();
      }

      @Override
      public List<Favorite> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
          final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
          final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Favorite _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpRestaurantKey;
            _tmpRestaurantKey = _cursor.getLong(_cursorIndexOfRestaurantKey);
            _item = new Favorite(_tmpId,_tmpProductId,_tmpRestaurantKey);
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
