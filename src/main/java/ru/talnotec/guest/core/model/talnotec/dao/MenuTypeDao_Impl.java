/*
 * Writes menu types into the menuTypes table with INSERT OR REPLACE and clears that table. Each
 * operation runs in its own transaction.
 */
package ru.talnotec.guest.core.model.talnotec.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import ru.talnotec.guest.core.model.talnotec.entity.MenuType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuTypeDao_Impl implements MenuTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMenuType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MenuTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuType = new EntityInsertionAdapter<MenuType>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite pick the next rowid when the column
        // is an INTEGER PRIMARY KEY. Any other id is written as given and replaces a row with the
        // same key.
        return "INSERT OR REPLACE INTO `menuTypes`(`id`,`name`,`code`,`isActive`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuType value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCode());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menuTypes";
        return _query;
      }
    };
  }

  // Inserts every item in one transaction and returns the row ids in list order. A type sent with
  // id 0 can take its assigned id from this result, and any failure rolls back the whole list.
  @Override
  public List<Long> insertAll(final List<MenuType> items) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMenuType.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row and returns how many were removed, for instance 0 on an already empty table.
  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
