/*
 * Maps Specificity objects to and from rows of the specificities table through Room. Writes use a
 * reusable INSERT OR REPLACE adapter and a shared DELETE statement, each wrapped in a transaction
 * on the same RoomDatabase. Reads build a RoomSQLiteQuery and bind booleans as 0 or 1. SaleTarget
 * and BigDecimal values pass through the shared Converters instance in both directions. Every read
 * returns a Flowable that reruns its query whenever the specificities table changes, mapping each
 * cursor row column by column into a new Specificity.
 */
package ru.talnotec.guest.core.model.talnotec.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget;
import ru.talnotec.guest.core.model.talnotec.entity.Specificity;
import ru.talnotec.guest.core.storage.Converters;

/**
 * Room DAO for specificities; id and group lookups bind one placeholder per id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpecificityDao_Impl implements SpecificityDao {
  // Database that runs every statement and query here; it also owns the transactions and the table
  // change tracking that make the Flowables re-emit.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert batch; it holds the SQL text and the
  // per-entity binding below.
  private final EntityInsertionAdapter __insertionAdapterOfSpecificity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSpecificities;

  // One Converters instance serves both directions: it turns BigDecimal and SaleTarget into text
  // and int when binding, and back when reading rows.
  private final Converters __converters = new Converters();

  public SpecificityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpecificity = new EntityInsertionAdapter<Specificity>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders match bind indexes 1 to 12 in column order. nullif turns a bound
        // id of 0 into NULL, and OR REPLACE replaces a row that conflicts on a key instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `specificities`(`id`,`code`,`name`,`isGroup`,`isOneInGroup`,`groupId`,`gravity`,`price`,`saleTarget`,`isRepeat`,`isCommon`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Specificity value) {
        // The primitive id is always bound; a value of 0 reaches the table as NULL because of the
        // nullif in the query.
        stmt.bindLong(1, value.getId());
        // A null code or name is bound as SQL NULL rather than passed to bindString.
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the read side treats any non-zero value as true.
        _tmp = value.isGroup() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOneInGroup() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // groupId is a boxed Long, so a specificity without a group is stored as NULL rather than
        // 0.
        if (value.getGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGroupId());
        }
        stmt.bindLong(7, value.getGravity());
        final String _tmp_2;
        // Price is stored as the text Converters produces; if the converter returns null, the
        // column gets NULL.
        _tmp_2 = __converters.bigDecimalToString(value.getPrice());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final int _tmp_3;
        // SaleTarget is stored as the int the converter yields; saleTargetFromInt reverses this
        // when rows are read.
        _tmp_3 = __converters.saleTargetToInt(value.getSaleTarget());
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRepeat() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isCommon() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isActive() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
      }
    };
    // The SQL has no WHERE clause, so each execution empties the whole table.
    this.__preparedStmtOfDeleteSpecificities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM specificities";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertSpecificities(final List<Specificity> specificities) {
    // The whole batch runs in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in the same order as the list.
      List<Long> _result = __insertionAdapterOfSpecificity.insertAndReturnIdsList(specificities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSpecificities() {
    // The statement is taken before the transaction opens and handed back in the finally block, so
    // it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpecificities.acquire();
    __db.beginTransaction();
    try {
      // The result is the number of rows removed, for example 5 when the table held five rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSpecificities.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Specificity>> getCommonSpecificities(final boolean isCommon, final boolean isActive) {
    // IN with a single placeholder matches exactly one value, so it acts as isCommon = ? with the
    // flag bound as 0 or 1.
    final String _sql = "SELECT * FROM specificities WHERE isCommon in (?) AND isActive = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isCommon ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The Flowable calls call() on subscription and again each time Room reports a change to the
    // specificities table, emitting a fresh list every time.
    return RxRoom.createFlowable(__db, new String[]{"specificities"}, new Callable<List<Specificity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Specificity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per run, so the column order of SELECT * does not
          // matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfIsOneInGroup = _cursor.getColumnIndexOrThrow("isOneInGroup");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfSaleTarget = _cursor.getColumnIndexOrThrow("saleTarget");
          final int _cursorIndexOfIsRepeat = _cursor.getColumnIndexOrThrow("isRepeat");
          final int _cursorIndexOfIsCommon = _cursor.getColumnIndexOrThrow("isCommon");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          // The list is sized to the row count, so it does not grow while rows are added.
          final List<Specificity> _result = new ArrayList<Specificity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Specificity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsGroup;
            final int _tmp;
            // Non-zero means true, which matches the 1 or 0 the insertion adapter writes.
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp != 0;
            final boolean _tmpIsOneInGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOneInGroup);
            _tmpIsOneInGroup = _tmp_1 != 0;
            final Long _tmpGroupId;
            // NULL is checked first so a row without a group yields a null groupId instead of a
            // numeric id.
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final int _tmpGravity;
            _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
            final BigDecimal _tmpPrice;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPrice);
            // The price text goes back through the same Converters used on insert.
            _tmpPrice = __converters.stringToBigDecimal(_tmp_2);
            final SaleTarget _tmpSaleTarget;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSaleTarget);
            _tmpSaleTarget = __converters.saleTargetFromInt(_tmp_3);
            final boolean _tmpIsRepeat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_4 != 0;
            final boolean _tmpIsCommon;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCommon);
            _tmpIsCommon = _tmp_5 != 0;
            final boolean _tmpIsActive;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_6 != 0;
            // Constructor arguments follow the column order: id, code, name, isGroup,
            // isOneInGroup, groupId, gravity, price, saleTarget, isRepeat, isCommon, isActive.
            _item = new Specificity(_tmpId,_tmpCode,_tmpName,_tmpIsGroup,_tmpIsOneInGroup,_tmpGroupId,_tmpGravity,_tmpPrice,_tmpSaleTarget,_tmpIsRepeat,_tmpIsCommon,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a conversion throws, so no rerun leaves a cursor open.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<Integer> countSpecificities(final boolean isCommon, final boolean isActive, final SaleTarget[] saleTargets) {
    // The SQL is assembled at call time because the length of the IN list depends on saleTargets.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM specificities WHERE isCommon = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isActive = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND saleTarget IN (");
    final int _inputSize = saleTargets.length;
    // Adds one placeholder per target; with two targets the clause becomes saleTarget IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two flag arguments plus one per target; for two targets that gives 2 + 2 = 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isCommon ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Targets start at index 3, after the two flags; with targets A and B they take indexes 3 and
    // 4.
    _argIndex = 3;
    for (SaleTarget _item : saleTargets) {
      final int _tmp_2;
      // Each target is bound as the same int the insertion adapter stores, so the IN comparison
      // matches the stored values.
      _tmp_2 = __converters.saleTargetToInt(_item);
      _statement.bindLong(_argIndex, _tmp_2);
      _argIndex ++;
    }
    return RxRoom.createFlowable(__db, new String[]{"specificities"}, new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // Reads the count from column 0. The result is null only when no row comes back or that
          // value is NULL.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Flowable<Integer> countNoSpecificities() {
    // WHERE 0 is false for every row, so the count is always 0. The Flowable still re-emits it
    // each time the specificities table changes.
    final String _sql = "SELECT COUNT(*) FROM specificities WHERE 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"specificities"}, new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Flowable<List<Specificity>> getSpecificitiesInGroup(final long[] groupId, final boolean isActive) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The group ids fill the IN list first, and isActive is bound after them.
    _stringBuilder.append("SELECT * FROM specificities WHERE groupId in (");
    final int _inputSize = groupId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isActive = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One argument per group id plus one for isActive. For ids {4, 9} the SQL is groupId in (?,?)
    // AND isActive = ? with three arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : groupId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // isActive takes the last index, 1 + inputSize: index 3 for two group ids, or index 1 when the
    // array is empty.
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createFlowable(__db, new String[]{"specificities"}, new Callable<List<Specificity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Specificity> call() throws Exception {
        // Rows are mapped the same way as in getCommonSpecificities.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfIsOneInGroup = _cursor.getColumnIndexOrThrow("isOneInGroup");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfSaleTarget = _cursor.getColumnIndexOrThrow("saleTarget");
          final int _cursorIndexOfIsRepeat = _cursor.getColumnIndexOrThrow("isRepeat");
          final int _cursorIndexOfIsCommon = _cursor.getColumnIndexOrThrow("isCommon");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final List<Specificity> _result = new ArrayList<Specificity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Specificity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsGroup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp != 0;
            final boolean _tmpIsOneInGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOneInGroup);
            _tmpIsOneInGroup = _tmp_1 != 0;
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final int _tmpGravity;
            _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
            final BigDecimal _tmpPrice;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __converters.stringToBigDecimal(_tmp_2);
            final SaleTarget _tmpSaleTarget;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSaleTarget);
            _tmpSaleTarget = __converters.saleTargetFromInt(_tmp_3);
            final boolean _tmpIsRepeat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_4 != 0;
            final boolean _tmpIsCommon;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCommon);
            _tmpIsCommon = _tmp_5 != 0;
            final boolean _tmpIsActive;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_6 != 0;
            _item_1 = new Specificity(_tmpId,_tmpCode,_tmpName,_tmpIsGroup,_tmpIsOneInGroup,_tmpGroupId,_tmpGravity,_tmpPrice,_tmpSaleTarget,_tmpIsRepeat,_tmpIsCommon,_tmpIsActive);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<Specificity>> getSpecificitiesByIds(final long[] specIds, final boolean isActive) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same shape as getSpecificitiesInGroup but filtering on id. The ids fill indexes 1 to n, and
    // isActive takes n + 1.
    _stringBuilder.append("SELECT * FROM specificities WHERE id in(");
    final int _inputSize = specIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isActive = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // For ids {1, 2, 3} the SQL is id in(?,?,?) AND isActive = ? with four arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : specIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Emits the matching rows in the order SQLite returns them, not in the order of specIds, and
    // emits again whenever the specificities table changes.
    return RxRoom.createFlowable(__db, new String[]{"specificities"}, new Callable<List<Specificity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Specificity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfIsOneInGroup = _cursor.getColumnIndexOrThrow("isOneInGroup");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfSaleTarget = _cursor.getColumnIndexOrThrow("saleTarget");
          final int _cursorIndexOfIsRepeat = _cursor.getColumnIndexOrThrow("isRepeat");
          final int _cursorIndexOfIsCommon = _cursor.getColumnIndexOrThrow("isCommon");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final List<Specificity> _result = new ArrayList<Specificity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Specificity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsGroup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp != 0;
            final boolean _tmpIsOneInGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOneInGroup);
            _tmpIsOneInGroup = _tmp_1 != 0;
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final int _tmpGravity;
            _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
            final BigDecimal _tmpPrice;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __converters.stringToBigDecimal(_tmp_2);
            final SaleTarget _tmpSaleTarget;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSaleTarget);
            _tmpSaleTarget = __converters.saleTargetFromInt(_tmp_3);
            final boolean _tmpIsRepeat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_4 != 0;
            final boolean _tmpIsCommon;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCommon);
            _tmpIsCommon = _tmp_5 != 0;
            final boolean _tmpIsActive;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_6 != 0;
            _item_1 = new Specificity(_tmpId,_tmpCode,_tmpName,_tmpIsGroup,_tmpIsOneInGroup,_tmpGroupId,_tmpGravity,_tmpPrice,_tmpSaleTarget,_tmpIsRepeat,_tmpIsCommon,_tmpIsActive);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
