/*
 * Room persistence for the clients table: an insert adapter, an update adapter, a shared delete
 * statement, and a query turned into an RxRoom Flowable. Every write opens its own transaction and
 * returns a count or row id, which lets callers tell whether a row changed. Money fields pass
 * through Converters as text, the birthday is a nullable number and the other fields are plain
 * strings.
 */
package ru.talnotec.guest.core.model.talnotec.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.Client;
import ru.talnotec.guest.core.storage.Converters;

/**
 * Room DAO for clients; update and insert both ignore conflicts, so upsert changes an existing row
 * in place and adds a missing one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientDao_Impl extends ClientDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfClient;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfClient;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExcept;

  private final Converters __converters = new Converters();

  public ClientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClient = new EntityInsertionAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row clashing with an existing one is left alone and nothing is
        // inserted.
        return "INSERT OR IGNORE INTO `clients`(`id`,`email`,`name`,`discount`,`bonuses`,`bonusSum`,`accountSum`,`creditDepth`,`birthday`,`phone`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        // The id is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(1, value.getId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Discount and bonuses are stored as the text they hold.
        if (value.getDiscount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDiscount());
        }
        if (value.getBonuses() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBonuses());
        }
        final String _tmp;
        // The three money fields go through the converter, and a null result is stored as NULL.
        _tmp = __converters.bigDecimalToString(value.getBonusSum());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.bigDecimalToString(value.getAccountSum());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.bigDecimalToString(value.getCreditDepth());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // Birthday is a nullable Long, bound as an integer only when present.
        if (value.getBirthday() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBirthday());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
      }
    };
    this.__updateAdapterOfClient = new EntityDeletionOrUpdateAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // The id column is set too, but from the same id the WHERE uses, so a row never changes
        // its id. OR IGNORE skips an update that would break a constraint.
        return "UPDATE OR IGNORE `clients` SET `id` = ?,`email` = ?,`name` = ?,`discount` = ?,`bonuses` = ?,`bonusSum` = ?,`accountSum` = ?,`creditDepth` = ?,`birthday` = ?,`phone` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        stmt.bindLong(1, value.getId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDiscount());
        }
        if (value.getBonuses() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBonuses());
        }
        final String _tmp;
        _tmp = __converters.bigDecimalToString(value.getBonusSum());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.bigDecimalToString(value.getAccountSum());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.bigDecimalToString(value.getCreditDepth());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBirthday());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        // Parameter 11 is the WHERE id, so the update touches only the row with this client's id.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllExcept = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM clients WHERE id != ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Client client) {
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the insert because the row already
      // exists.
      long _result = __insertionAdapterOfClient.insertAndReturnId(client);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Client client) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Counts the rows changed, 0 when no row has this id.
      _total +=__updateAdapterOfClient.handle(client);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllExcept(final long clientId) {
    // The shared statement is acquired before the transaction and released in finally, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExcept.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; 0 when only the kept client, or nothing, was stored.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExcept.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Client>> observeAll() {
    // There is no ORDER BY, so with several rows their order is left to SQLite.
    final String _sql = "SELECT * FROM clients";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"clients"}, new Callable<List<Client>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Client> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfBonuses = _cursor.getColumnIndexOrThrow("bonuses");
          final int _cursorIndexOfBonusSum = _cursor.getColumnIndexOrThrow("bonusSum");
          final int _cursorIndexOfAccountSum = _cursor.getColumnIndexOrThrow("accountSum");
          final int _cursorIndexOfCreditDepth = _cursor.getColumnIndexOrThrow("creditDepth");
          final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          // Sized from the row count so the list never needs to grow.
          final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Client _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDiscount;
            _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            final String _tmpBonuses;
            _tmpBonuses = _cursor.getString(_cursorIndexOfBonuses);
            final BigDecimal _tmpBonusSum;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBonusSum);
            _tmpBonusSum = __converters.stringToBigDecimal(_tmp);
            final BigDecimal _tmpAccountSum;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAccountSum);
            _tmpAccountSum = __converters.stringToBigDecimal(_tmp_1);
            final BigDecimal _tmpCreditDepth;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCreditDepth);
            _tmpCreditDepth = __converters.stringToBigDecimal(_tmp_2);
            final Long _tmpBirthday;
            // isNull is checked first because getLong would read NULL as 0 and turn a missing
            // birthday into a value.
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            }
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            // Built empty and filled through setters from the current row.
            _item = new Client();
            _item.setId(_tmpId);
            _item.setEmail(_tmpEmail);
            _item.setName(_tmpName);
            _item.setDiscount(_tmpDiscount);
            _item.setBonuses(_tmpBonuses);
            _item.setBonusSum(_tmpBonusSum);
            _item.setAccountSum(_tmpAccountSum);
            _item.setCreditDepth(_tmpCreditDepth);
            _item.setBirthday(_tmpBirthday);
            _item.setPhone(_tmpPhone);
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
