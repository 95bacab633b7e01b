/*
 * Replaces, clears and observes the rows of the tags table. Inserts go through one adapter whose
 * statement sends an id of 0 as NULL. Deletes go through a single reused DELETE statement, and
 * both writes run inside a transaction. getProductTags returns a Flowable that reads the whole
 * table without a filter, and reads it again each time the tags table changes.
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

import ru.talnotec.guest.core.model.talnotec.entity.ProductTag;

/**
 * Room DAO for the tags table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductTagDao_Impl implements ProductTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProductTag;

  // Compiled once and shared; each acquire must be paired with a release so the statement can be
  // handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductTags;

  public ProductTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductTag = new EntityInsertionAdapter<ProductTag>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a tag built with a zero id is not
        // written under key 0 and does not replace whatever row holds that key.
        return "INSERT OR REPLACE INTO `tags`(`id`,`name`,`isActive`,`icon`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTag value) {
        // The id is bound as a plain long, and a 0 is left for nullif to handle in SQL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
      }
    };
    this.__preparedStmtOfDeleteProductTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tags";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertProductTags(final List<ProductTag> product) {
    __db.beginTransaction();
    try {
      // All tags are written in one transaction, so either every row is stored or none is; the
      // returned list holds one rowid per input tag, in input order.
      List<Long> _result = __insertionAdapterOfProductTag.insertAndReturnIdsList(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteProductTags() {
    // Acquired before the transaction starts and released in the finally block after the
    // transaction ends, so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductTags.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed, which is 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductTags.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ProductTag>> getProductTags() {
    final String _sql = "SELECT * FROM tags";
    // No arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"tags"}, new Callable<List<ProductTag>>() {
      @Override
      protected void finalize() {
        // Released only when the callable is collected, because the query runs again after every
        // change to tags.
        _statement.release();
      }

      @Override
      public List<ProductTag> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final List<ProductTag> _result = new ArrayList<ProductTag>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductTag _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Any non-zero stored value reads as active.
            _tmpIsActive = _tmp != 0;
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item = new ProductTag(_tmpId,_tmpName,_tmpIsActive,_tmpIcon);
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
