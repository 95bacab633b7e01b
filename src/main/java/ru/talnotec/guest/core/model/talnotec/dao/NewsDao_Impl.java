/*
 * Stores news entries in the news table and exposes them as RxJava Flowables that query again
 * whenever Room reports a write to that table. Inserts replace rows on a key clash, with one
 * transaction per batch. The three readers share the same row mapping. Each looks up all eleven
 * columns by name, reads 1 or 0 back into the active and shown flags, and builds a News. They
 * differ only in their WHERE clause and in returning a list or a single entry.
 */
package ru.talnotec.guest.core.model.talnotec.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.News;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNews;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order of the INSERT fixes the bind indices below, from newsId at 1 to shown at
    // 11, so adding a column means renumbering each bind after it.
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `news`(`newsId`,`restKey`,`title`,`description`,`url`,`imageUrl`,`previewUrl`,`date`,`isActive`,`videoUrl`,`shown`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Id, restaurant key and date are bound with no null check. Each of the five text columns
        // binds NULL when its value is absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantKey());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreviewUrl());
        }
        stmt.bindLong(8, value.getDate());
        final int _tmp;
        // Both flags, isActive here and shown at index 11, are written as 1 or 0.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getVideoUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getShown() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
  }

  // Inserts the batch in one transaction and returns the row ids in list order. An exception on
  // any row rolls back the whole batch.
  @Override
  public List<Long> insertAll(final List<News> items) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfNews.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Emits every stored row, across all restaurant keys and both active states, and emits again on
  // each write to news. An empty table gives an empty list.
  @Override
  public Flowable<List<News>> observeAll() {
    final String _sql = "SELECT * FROM news";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"news"}, new Callable<List<News>>() {
      // The query has no arguments, yet it is still released only on finalize, because RxRoom runs
      // call() again after every change.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // The id is read from the newsId column and the restaurant key from restKey. A lookup
          // throws if its column is absent.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("newsId");
          final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restKey");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
          final int _cursorIndexOfShown = _cursor.getColumnIndexOrThrow("shown");
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final News _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantKey;
            _tmpRestaurantKey = _cursor.getLong(_cursorIndexOfRestaurantKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPreviewUrl;
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Any non-zero stored value reads as active, which matches the 1 or 0 written by bind.
            _tmpIsActive = _tmp != 0;
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            final boolean _tmpShown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShown);
            _tmpShown = _tmp_1 != 0;
            // Arguments are passed by position in the same order as the INSERT columns. Adding a
            // field changes this call in all three readers.
            _item = new News(_tmpId,_tmpRestaurantKey,_tmpTitle,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpPreviewUrl,_tmpDate,_tmpIsActive,_tmpVideoUrl,_tmpShown);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a lookup throws, while the bound query stays for the next
          // run.
          _cursor.close();
        }
      }
    });
  }

  // Filters by both the flag and the restaurant key; for example, true and key 7 bind as (1, 7).
  // Rows from other restaurants never reach the list, yet a write to news for any restaurant still
  // triggers a new emission.
  @Override
  public Flowable<List<News>> observeActive(final boolean isActive, final long restaurantKey) {
    final String _sql = "SELECT * FROM news WHERE isActive = ? AND restKey = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, restaurantKey);
    return RxRoom.createFlowable(__db, new String[]{"news"}, new Callable<List<News>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("newsId");
          final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restKey");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
          final int _cursorIndexOfShown = _cursor.getColumnIndexOrThrow("shown");
          // The query has no ORDER BY, so list order is whatever SQLite returns. Any ordering, for
          // example by date, must be applied by the subscriber.
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final News _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantKey;
            _tmpRestaurantKey = _cursor.getLong(_cursorIndexOfRestaurantKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPreviewUrl;
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            final boolean _tmpShown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShown);
            _tmpShown = _tmp_1 != 0;
            _item = new News(_tmpId,_tmpRestaurantKey,_tmpTitle,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpPreviewUrl,_tmpDate,_tmpIsActive,_tmpVideoUrl,_tmpShown);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Looks up one entry by both newsId and restaurant key, and LIMIT 1 stops at the first match.
  // When nothing matches, call() returns null instead of a News.
  @Override
  public Flowable<News> observeByNewsId(final long newsId, final long restaurantKey) {
    final String _sql = "SELECT * FROM news WHERE newsId = ? AND restKey = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // newsId binds first and the restaurant key second, in the order of the WHERE clause.
    _statement.bindLong(_argIndex, newsId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, restaurantKey);
    return RxRoom.createFlowable(__db, new String[]{"news"}, new Callable<News>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public News call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("newsId");
          final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restKey");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
          final int _cursorIndexOfShown = _cursor.getColumnIndexOrThrow("shown");
          final News _result;
          // moveToFirst is false on an empty cursor, which leads to the not-found branch below.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantKey;
            _tmpRestaurantKey = _cursor.getLong(_cursorIndexOfRestaurantKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPreviewUrl;
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            final boolean _tmpShown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShown);
            _tmpShown = _tmp_1 != 0;
            _result = new News(_tmpId,_tmpRestaurantKey,_tmpTitle,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpPreviewUrl,_tmpDate,_tmpIsActive,_tmpVideoUrl,_tmpShown);
          } else {
            // A missing entry is reported as a null result, not as an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup throws. The bound query is
          // kept for the next re-run.
          _cursor.close();
        }
      }
    });
  }
}
