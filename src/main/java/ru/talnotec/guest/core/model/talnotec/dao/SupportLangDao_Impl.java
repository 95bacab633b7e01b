/*
 * Writes and clears rows of the supportLangs table through Room and offers no read queries. A
 * reusable insertion adapter binds id, name and isActive for each SupportLang. A shared DELETE
 * statement empties the table. Each call runs in its own transaction.
 */
package ru.talnotec.guest.core.model.talnotec.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import ru.talnotec.guest.core.model.talnotec.entity.SupportLang;

/**
 * Room DAO for supportLangs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SupportLangDao_Impl implements SupportLangDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSupportLang;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSupportLangs;

  public SupportLangDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupportLang = new EntityInsertionAdapter<SupportLang>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a bound id of 0 as NULL, and OR REPLACE replaces a row that conflicts on a
        // key. A null name is bound as NULL, and isActive is stored as 1 or 0.
        return "INSERT OR REPLACE INTO `supportLangs`(`id`,`name`,`isActive`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportLang value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfDeleteSupportLangs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM supportLangs";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertSupportLangs(final List<SupportLang> supportLangs) {
    __db.beginTransaction();
    try {
      // Each batch runs in one transaction, so a failing row rolls back the whole list. The ids
      // come back in list order.
      List<Long> _result = __insertionAdapterOfSupportLang.insertAndReturnIdsList(supportLangs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSupportLangs() {
    // The statement is released in finally after the transaction ends, and the method returns how
    // many rows were deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSupportLangs.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSupportLangs.release(_stmt);
    }
  }
}
