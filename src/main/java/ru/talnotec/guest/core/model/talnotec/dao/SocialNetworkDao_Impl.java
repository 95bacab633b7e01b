/*
 * Keeps social network links (restaurant key, url, icon, type) in the socialNetwork table through
 * Room. Batch inserts run in a transaction through a cached INSERT OR REPLACE adapter. A shared
 * DELETE statement empties the table, also inside a transaction. Reads return a Flowable that
 * emits the whole table again each time the table changes.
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

import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork;

public final class SocialNetworkDao_Impl implements SocialNetworkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSocialNetwork;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSocialNetworks;

  public SocialNetworkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialNetwork = new EntityInsertionAdapter<SocialNetwork>(__db) {
      @Override
      public String createQuery() {
        // Rows that clash on a unique or primary key are replaced. The four placeholders are
        // filled by bind in the listed column order.
        return "INSERT OR REPLACE INTO `socialNetwork`(`restaurantKey`,`url`,`icon`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialNetwork value) {
        // restaurantKey is bound as a plain long; url, icon and type are nullable and are bound as
        // NULL when absent.
        stmt.bindLong(1, value.getRestaurantKey());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteSocialNetworks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM socialNetwork";
        return _query;
      }
    };
  }

  /**
   * RxRoom observes the socialNetwork table and runs the callable again on each change, emitting
   * the full current list.
   */
  @Override
  public Flowable<List<SocialNetwork>> getSocialNetworks() {
    final String _sql = "SELECT * FROM socialNetwork";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"socialNetwork"}, new Callable<List<SocialNetwork>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<SocialNetwork> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          // Presized from the row count; an empty table gives an empty list. The constructor order
          // must match restaurantKey, url, icon, type.
          final List<SocialNetwork> _result = new ArrayList<SocialNetwork>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SocialNetwork _item;
            final long _tmpRestaurantKey;
            _tmpRestaurantKey = _cursor.getLong(_cursorIndexOfRestaurantKey);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item = new SocialNetwork(_tmpRestaurantKey,_tmpUrl,_tmpIcon,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * One transaction covers the whole list, so an exception during any insert rolls back every row
   * in the batch. No row ids are returned.
   */
  @Override
  public void insertSocialNetworks(final List<SocialNetwork> socialNetworks) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocialNetwork.insert(socialNetworks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction. The affected-row count from executeUpdateDelete is
   * thrown away, so callers cannot tell how many links were removed.
   */
  @Override
  public void deleteSocialNetworks() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSocialNetworks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back after endTransaction, on both success and failure, so the shared statement can
      // be acquired again.
      __preparedStmtOfDeleteSocialNetworks.release(_stmt);
    }
  }
}
