/*
 * Stores menu products in the `menu` table and reads them back for the app through Room. insertAll
 * writes a batch of Product objects through one insert-or-replace statement inside a transaction,
 * and deleteAll empties the table; the remaining methods run SELECT queries and turn each cursor
 * row back into a Product. Writes and reads share one Converters instance, so each BigDecimal,
 * tag-id list and SaleTarget is stored in the form the read side expects, and every boolean is
 * written as 1 or 0. Read methods bind their arguments when called but run the query only on
 * subscription. The Flowable ones re-run it whenever Room reports that `menu` changed, so
 * insertAll or deleteAll makes every live observer emit a fresh list.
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
import io.reactivex.Maybe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.Product;
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget;
import ru.talnotec.guest.core.storage.Converters;

/**
 * Implements MenuDao over the RoomDatabase handed to the constructor. Apart from the four final
 * fields it keeps no state, so one instance can serve every caller; each read method builds its
 * own bound query and cursor per call or per subscription.
 */
final public class MenuDao_Impl implements MenuDao {
  /**
   * Used both when binding values in the insert adapter and when rebuilding Product objects from
   * cursors. Any change to how it turns a BigDecimal, a list of longs or a SaleTarget into stored
   * form applies to rows already in the table too, since they are read back with the same
   * instance.
   */
  final private Converters converters = new Converters();

  /**
   * Supplies transactions for the two write methods, executes every SELECT, and is the source of
   * the table-change notifications that RxRoom.createFlowable listens to for the observe methods.
   */
  private final RoomDatabase database;

  /**
   * Holds the single INSERT statement for Product rows; insertAll hands it a whole list, and it
   * binds and executes the same statement once per product. The field is declared with a raw type,
   * but the anonymous subclass below is built for Product.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Wraps the table-wide DELETE so the statement can be reused across calls; deleteAll must pair
   * every acquire with a release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only stores the database and creates the two statement helpers; their createQuery methods
   * supply the SQL text, and nothing is executed against the database here.
   */
  public MenuDao_Impl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.insertionAdapter = new EntityInsertionAdapter<Product>(roomDatabase) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose primary or unique key clashes with an existing one is
        // deleted and the new row written instead, so re-inserting a product with a known id
        // overwrites it rather than failing. nullif(?, 0) sends NULL instead of the id when the id
        // is 0: an id of 42 is stored as 42, an id of 0 becomes NULL, which SQLite replaces with a
        // fresh rowid if id is the integer primary key. The 28 column names are listed in the same
        // order as the bind indices 1 to 28 below; adding a column means adding it in both places
        // at matching positions.
        return "INSERT OR REPLACE INTO `menu`(`id`,`code`,`name`,`sort`,`isGroup`,`groupId`,`description`,`specGroupId`,`gravityMin`,`gravityMax`,`unit`,`isUnitsGroup`,`multiplicity`,`isInRoot`,`weight`,`isSeparatePos`,`isRequestQuantity`,`price`,`imageUrl`,`previewUrl`,`tagIds`,`isActive`,`isHidden`,`saleTarget`,`isDeliveryItem`,`priceFrom`,`priceTo`,`rating`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // The id is bound unconditionally as a primitive; the 0-to-NULL rule lives in the SQL's
        // nullif, not in this method.
        stmt.bindLong(1, value.getId());
        // Each nullable String is checked first because Android's SQLite bindString does not
        // accept null; a null code therefore reaches the column as SQL NULL, and getString on the
        // read side returns null for it again.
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
        stmt.bindLong(4, value.getSort());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The read side converts with
        // "!= 0", so a row written here always round-trips to the same value.
        _tmp = value.isGroup() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // groupId is a nullable Long, and null is stored as SQL NULL rather than 0. observeByGroup
        // depends on this: its null-group branch matches only rows where groupId IS NULL, so a
        // product written with groupId 0 would not be found by a null-group query.
        if (value.getGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGroupId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // specGroupId follows the same null-to-NULL rule as groupId, and the read methods restore
        // null from it with an explicit isNull check.
        if (value.getSpecGroupId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSpecGroupId());
        }
        // gravityMin and gravityMax are primitive values and have no null case; they are read back
        // with getInt, so the stored value must fit in an int to round-trip.
        stmt.bindLong(9, value.getGravityMin());
        stmt.bindLong(10, value.getGravityMax());
        if (value.getUnit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnit());
        }
        final int _tmp_1;
        _tmp_1 = value.isUnitsGroup() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final String _tmp_2;
        // multiplicity goes through the converter to text; whenever the converter returns null the
        // column gets NULL, and every read method passes the stored text, or null, back through
        // converters.stringToBigDecimal.
        _tmp_2 = converters.bigDecimalToString(value.getMultiplicity());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isInRoot() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // weight is stored as plain text, not converted like the BigDecimal fields, and is read
        // back unchanged with getString.
        if (value.getWeight() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWeight());
        }
        final int _tmp_4;
        _tmp_4 = value.isSeparatePos() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isRequestQuantity() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final String _tmp_6;
        // price takes the same BigDecimal-to-text path as multiplicity; its column index 18 must
        // stay in step with the position of `price` in the INSERT column list.
        _tmp_6 = converters.bigDecimalToString(value.getPrice());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImageUrl());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPreviewUrl());
        }
        final String _tmp_7;
        // The tag id list is flattened to one string by the converter and stored in a single
        // column; the read methods rebuild it with converters.parseLongList, so the two converter
        // methods must use the same format.
        _tmp_7 = converters.longListToString(value.getTagIds());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final int _tmp_8;
        _tmp_8 = value.isActive() ? 1 : 0;
        stmt.bindLong(22, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isHidden() ? 1 : 0;
        stmt.bindLong(23, _tmp_9);
        // Unlike the other converted fields there is no null branch here: whatever number
        // saleTargetToInt returns is bound directly, and the read side maps the stored integer
        // back with saleTargetFromInt.
        stmt.bindLong(24, converters.saleTargetToInt(value.getSaleTarget()));
        final int _tmp_10;
        _tmp_10 = value.isDeliveryItem() ? 1 : 0;
        stmt.bindLong(25, _tmp_10);
        final String _tmp_11;
        // The last three columns, priceFrom, priceTo and rating, each use the BigDecimal converter
        // with a null check, filling indices 26 to 28 and completing all 28 placeholders in the
        // statement.
        _tmp_11 = converters.bigDecimalToString(value.getPriceFrom());
        if (_tmp_11 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = converters.bigDecimalToString(value.getPriceTo());
        if (_tmp_12 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = converters.bigDecimalToString(value.getRating());
        if (_tmp_13 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_13);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing this statement removes every row of the table.
        final String _query = "DELETE FROM menu";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<Product> products) {
    // The whole batch runs in one transaction. endTransaction in the finally block commits only if
    // setTransactionSuccessful was reached, and otherwise rolls back.
    this.database.beginTransaction();
    try {
      // Returns one row id per product, in the order of the input list; for example, three
      // products give a list of three ids. An empty input list inserts nothing and returns an
      // empty list.
      final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(products);
      // Reached only when every row was written. If the third of five products throws, this line
      // is skipped and the rollback in endTransaction discards the first two as well, so callers
      // see all of the batch or none of it.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Maybe<Product> getProduct(long productId) {
    // Selects by id and keeps at most the first row found, so the result is either one product or
    // nothing.
    final String _sql = "SELECT * FROM menu WHERE id = ?";
    // The bound query is made once per call to getProduct and is reused on every subscription. It
    // goes back to the pool only in finalize, when the Callable is garbage collected.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    query.bindLong(_argIndex, productId);
    // Maybe.fromCallable treats a null return from call() as an empty Maybe, which is how a
    // missing id reaches the subscriber: as completion without a value, not as an error. An
    // exception thrown inside call() reaches the subscriber through onError.
    return Maybe.fromCallable(new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        // The query runs on whichever thread subscribes, not when getProduct is called.
        final Cursor _cursor = MenuDao_Impl.this.database.query(query);
        try {
          // Column positions are looked up by name once per query, so the physical column order of
          // the table does not matter to the reads. If a named column is missing,
          // getColumnIndexOrThrow throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSpecGroupId = _cursor.getColumnIndexOrThrow("specGroupId");
          final int _cursorIndexOfGravityMin = _cursor.getColumnIndexOrThrow("gravityMin");
          final int _cursorIndexOfGravityMax = _cursor.getColumnIndexOrThrow("gravityMax");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfIsUnitsGroup = _cursor.getColumnIndexOrThrow("isUnitsGroup");
          final int _cursorIndexOfMultiplicity = _cursor.getColumnIndexOrThrow("multiplicity");
          final int _cursorIndexOfIsInRoot = _cursor.getColumnIndexOrThrow("isInRoot");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfIsSeparatePos = _cursor.getColumnIndexOrThrow("isSeparatePos");
          final int _cursorIndexOfIsRequestQuantity = _cursor.getColumnIndexOrThrow("isRequestQuantity");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
          final int _cursorIndexOfTagIds = _cursor.getColumnIndexOrThrow("tagIds");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
          final int _cursorIndexOfSaleTarget = _cursor.getColumnIndexOrThrow("saleTarget");
          final int _cursorIndexOfIsDeliveryItem = _cursor.getColumnIndexOrThrow("isDeliveryItem");
          final int _cursorIndexOfPriceFrom = _cursor.getColumnIndexOrThrow("priceFrom");
          final int _cursorIndexOfPriceTo = _cursor.getColumnIndexOrThrow("priceTo");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final Product _result;
          // moveToFirst returns false when the query found no row, which leads to the null result
          // and the empty Maybe; when it returns true, only that first row is turned into a
          // Product.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final boolean _tmpIsGroup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            // Any nonzero stored integer reads as true, so a column holding 1, or any other
            // nonzero value, gives true and only 0 gives false.
            _tmpIsGroup = _tmp != 0;
            final Long _tmpGroupId;
            // The isNull check is needed because getLong returns a primitive long and cannot
            // express null; without it, a NULL groupId would become a non-null Long instead of
            // null, losing the "no group" case.
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Long _tmpSpecGroupId;
            if (_cursor.isNull(_cursorIndexOfSpecGroupId)) {
              _tmpSpecGroupId = null;
            } else {
              _tmpSpecGroupId = _cursor.getLong(_cursorIndexOfSpecGroupId);
            }
            final int _tmpGravityMin;
            _tmpGravityMin = _cursor.getInt(_cursorIndexOfGravityMin);
            final int _tmpGravityMax;
            _tmpGravityMax = _cursor.getInt(_cursorIndexOfGravityMax);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final boolean _tmpIsUnitsGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnitsGroup);
            _tmpIsUnitsGroup = _tmp_1 != 0;
            final BigDecimal _tmpMultiplicity;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMultiplicity);
            // stringToBigDecimal receives whatever getString returned, which may be null for a
            // NULL column; its handling of null decides what multiplicity the Product gets.
            _tmpMultiplicity = converters.stringToBigDecimal(_tmp_2);
            final boolean _tmpIsInRoot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInRoot);
            _tmpIsInRoot = _tmp_3 != 0;
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final boolean _tmpIsSeparatePos;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSeparatePos);
            _tmpIsSeparatePos = _tmp_4 != 0;
            final boolean _tmpIsRequestQuantity;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequestQuantity);
            _tmpIsRequestQuantity = _tmp_5 != 0;
            final BigDecimal _tmpPrice;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = converters.stringToBigDecimal(_tmp_6);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPreviewUrl;
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            final List<Long> _tmpTagIds;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfTagIds);
            // The tag-id text is parsed back into a list here, the inverse of longListToString in
            // the insert adapter.
            _tmpTagIds = converters.parseLongList(_tmp_7);
            final boolean _tmpIsActive;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_8 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            final SaleTarget _tmpSaleTarget;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfSaleTarget);
            // The stored integer from column saleTarget is mapped back to the enum value by the
            // shared converter.
            _tmpSaleTarget = converters.saleTargetFromInt(_tmp_10);
            final boolean _tmpIsDeliveryItem;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsDeliveryItem);
            _tmpIsDeliveryItem = _tmp_11 != 0;
            final BigDecimal _tmpPriceFrom;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfPriceFrom);
            _tmpPriceFrom = converters.stringToBigDecimal(_tmp_12);
            final BigDecimal _tmpPriceTo;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfPriceTo);
            _tmpPriceTo = converters.stringToBigDecimal(_tmp_13);
            final BigDecimal _tmpRating;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfRating);
            _tmpRating = converters.stringToBigDecimal(_tmp_14);
            // Arguments are positional and must follow the Product constructor's parameter order.
            // Several neighbours share a type, such as priceFrom, priceTo and rating, which are
            // all BigDecimal, so swapping two of them would still compile but would store values
            // in the wrong fields.
            _result = new Product(_tmpId,_tmpCode,_tmpName,_tmpSort,_tmpIsGroup,_tmpGroupId,_tmpDescription,_tmpSpecGroupId,_tmpGravityMin,_tmpGravityMax,_tmpUnit,_tmpIsUnitsGroup,_tmpMultiplicity,_tmpIsInRoot,_tmpWeight,_tmpIsSeparatePos,_tmpIsRequestQuantity,_tmpPrice,_tmpImageUrl,_tmpPreviewUrl,_tmpTagIds,_tmpIsActive,_tmpIsHidden,_tmpSaleTarget,_tmpIsDeliveryItem,_tmpPriceFrom,_tmpPriceTo,_tmpRating);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws, so each subscription opens
          // one cursor and always gives it back.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        query.release();
      }
    });
  }

  @Override
  public Flowable<List<Product>> observeAll() {
    // Reads the entire table with no filter and no bound arguments, hence the argument count of 0
    // in acquire.
    final String _sql = "SELECT * FROM menu";
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createFlowable runs call() when subscribed and again after each committed change to
    // the tables named in the array, here only `menu`, emitting the new list each time until the
    // subscription ends.
    return RxRoom.createFlowable(database, new String[]{"menu"}, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = MenuDao_Impl.this.database.query(query);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSpecGroupId = _cursor.getColumnIndexOrThrow("specGroupId");
          final int _cursorIndexOfGravityMin = _cursor.getColumnIndexOrThrow("gravityMin");
          final int _cursorIndexOfGravityMax = _cursor.getColumnIndexOrThrow("gravityMax");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfIsUnitsGroup = _cursor.getColumnIndexOrThrow("isUnitsGroup");
          final int _cursorIndexOfMultiplicity = _cursor.getColumnIndexOrThrow("multiplicity");
          final int _cursorIndexOfIsInRoot = _cursor.getColumnIndexOrThrow("isInRoot");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfIsSeparatePos = _cursor.getColumnIndexOrThrow("isSeparatePos");
          final int _cursorIndexOfIsRequestQuantity = _cursor.getColumnIndexOrThrow("isRequestQuantity");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
          final int _cursorIndexOfTagIds = _cursor.getColumnIndexOrThrow("tagIds");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
          final int _cursorIndexOfSaleTarget = _cursor.getColumnIndexOrThrow("saleTarget");
          final int _cursorIndexOfIsDeliveryItem = _cursor.getColumnIndexOrThrow("isDeliveryItem");
          final int _cursorIndexOfPriceFrom = _cursor.getColumnIndexOrThrow("priceFrom");
          final int _cursorIndexOfPriceTo = _cursor.getColumnIndexOrThrow("priceTo");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          // The list is presized to the row count; an empty table yields an empty list rather than
          // null, so observers always receive a list.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // including the first.
          while(_cursor.moveToNext()) {
            final Product _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final boolean _tmpIsGroup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp != 0;
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Long _tmpSpecGroupId;
            if (_cursor.isNull(_cursorIndexOfSpecGroupId)) {
              _tmpSpecGroupId = null;
            } else {
              _tmpSpecGroupId = _cursor.getLong(_cursorIndexOfSpecGroupId);
            }
            final int _tmpGravityMin;
            _tmpGravityMin = _cursor.getInt(_cursorIndexOfGravityMin);
            final int _tmpGravityMax;
            _tmpGravityMax = _cursor.getInt(_cursorIndexOfGravityMax);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final boolean _tmpIsUnitsGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnitsGroup);
            _tmpIsUnitsGroup = _tmp_1 != 0;
            final BigDecimal _tmpMultiplicity;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMultiplicity);
            // Same converter path as the insert adapter's multiplicity binding; a change to the
            // stored format must keep both directions in step.
            _tmpMultiplicity = converters.stringToBigDecimal(_tmp_2);
            final boolean _tmpIsInRoot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInRoot);
            _tmpIsInRoot = _tmp_3 != 0;
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final boolean _tmpIsSeparatePos;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSeparatePos);
            _tmpIsSeparatePos = _tmp_4 != 0;
            final boolean _tmpIsRequestQuantity;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequestQuantity);
            _tmpIsRequestQuantity = _tmp_5 != 0;
            final BigDecimal _tmpPrice;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = converters.stringToBigDecimal(_tmp_6);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPreviewUrl;
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            final List<Long> _tmpTagIds;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfTagIds);
            _tmpTagIds = converters.parseLongList(_tmp_7);
            final boolean _tmpIsActive;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_8 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            final SaleTarget _tmpSaleTarget;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfSaleTarget);
            // Each row's sale target is rebuilt through the same converter as in getProduct; a
            // stored integer the converter does not expect is handled only by saleTargetFromInt
            // itself.
            _tmpSaleTarget = converters.saleTargetFromInt(_tmp_10);
            final boolean _tmpIsDeliveryItem;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsDeliveryItem);
            _tmpIsDeliveryItem = _tmp_11 != 0;
            final BigDecimal _tmpPriceFrom;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfPriceFrom);
            _tmpPriceFrom = converters.stringToBigDecimal(_tmp_12);
            final BigDecimal _tmpPriceTo;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfPriceTo);
            _tmpPriceTo = converters.stringToBigDecimal(_tmp_13);
            final BigDecimal _tmpRating;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfRating);
            _tmpRating = converters.stringToBigDecimal(_tmp_14);
            // The query has no ORDER BY, so the order of products in the emitted list is whatever
            // SQLite returns; callers needing a particular order, for example by sort, have to
            // sort the list themselves.
            _item = new Product(_tmpId,_tmpCode,_tmpName,_tmpSort,_tmpIsGroup,_tmpGroupId,_tmpDescription,_tmpSpecGroupId,_tmpGravityMin,_tmpGravityMax,_tmpUnit,_tmpIsUnitsGroup,_tmpMultiplicity,_tmpIsInRoot,_tmpWeight,_tmpIsSeparatePos,_tmpIsRequestQuantity,_tmpPrice,_tmpImageUrl,_tmpPreviewUrl,_tmpTagIds,_tmpIsActive,_tmpIsHidden,_tmpSaleTarget,_tmpIsDeliveryItem,_tmpPriceFrom,_tmpPriceTo,_tmpRating);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this Flowable's Callable is collected, as in getProduct.
        query.release();
      }
    });
  }

  @Override
  public int deleteAll() {
    // The shared statement is acquired before the transaction starts and released in the finally
    // block after it ends, so it is returned to the helper on both success and failure.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // Returns the number of rows removed; a table of 12 products gives 12 and an empty table
      // gives 0. Once the transaction commits, every Flowable from this class re-queries and emits
      // a list without the deleted rows.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Product>> observeById(long id) {
    // The same id lookup as getProduct, but wrapped in a live Flowable of lists: a missing id
    // gives an empty list instead of an empty Maybe, and the stream keeps emitting whenever the
    // table changes, so a later insert of that id makes a one-item list appear.
    final String _sql = "SELECT * FROM menu WHERE id = ?";
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here, and not per subscription; every re-query of this Flowable uses
    // the same id.
    query.bindLong(_argIndex, id);
    return RxRoom.createFlowable(database, new String[]{"menu"}, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = MenuDao_Impl.this.database.query(query);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSpecGroupId = _cursor.getColumnIndexOrThrow("specGroupId");
          final int _cursorIndexOfGravityMin = _cursor.getColumnIndexOrThrow("gravityMin");
          final int _cursorIndexOfGravityMax = _cursor.getColumnIndexOrThrow("gravityMax");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfIsUnitsGroup = _cursor.getColumnIndexOrThrow("isUnitsGroup");
          final int _cursorIndexOfMultiplicity = _cursor.getColumnIndexOrThrow("multiplicity");
          final int _cursorIndexOfIsInRoot = _cursor.getColumnIndexOrThrow("isInRoot");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfIsSeparatePos = _cursor.getColumnIndexOrThrow("isSeparatePos");
          final int _cursorIndexOfIsRequestQuantity = _cursor.getColumnIndexOrThrow("isRequestQuantity");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
          final int _cursorIndexOfTagIds = _cursor.getColumnIndexOrThrow("tagIds");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
          final int _cursorIndexOfSaleTarget = _cursor.getColumnIndexOrThrow("saleTarget");
          final int _cursorIndexOfIsDeliveryItem = _cursor.getColumnIndexOrThrow("isDeliveryItem");
          final int _cursorIndexOfPriceFrom = _cursor.getColumnIndexOrThrow("priceFrom");
          final int _cursorIndexOfPriceTo = _cursor.getColumnIndexOrThrow("priceTo");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          // As in observeAll, an id that matches nothing yields an empty list, and the stream
          // keeps running rather than completing.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final boolean _tmpIsGroup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp != 0;
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Long _tmpSpecGroupId;
            if (_cursor.isNull(_cursorIndexOfSpecGroupId)) {
              _tmpSpecGroupId = null;
            } else {
              _tmpSpecGroupId = _cursor.getLong(_cursorIndexOfSpecGroupId);
            }
            final int _tmpGravityMin;
            _tmpGravityMin = _cursor.getInt(_cursorIndexOfGravityMin);
            final int _tmpGravityMax;
            _tmpGravityMax = _cursor.getInt(_cursorIndexOfGravityMax);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final boolean _tmpIsUnitsGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnitsGroup);
            _tmpIsUnitsGroup = _tmp_1 != 0;
            final BigDecimal _tmpMultiplicity;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMultiplicity);
            _tmpMultiplicity = converters.stringToBigDecimal(_tmp_2);
            final boolean _tmpIsInRoot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInRoot);
            _tmpIsInRoot = _tmp_3 != 0;
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final boolean _tmpIsSeparatePos;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSeparatePos);
            _tmpIsSeparatePos = _tmp_4 != 0;
            final boolean _tmpIsRequestQuantity;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequestQuantity);
            _tmpIsRequestQuantity = _tmp_5 != 0;
            final BigDecimal _tmpPrice;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = converters.stringToBigDecimal(_tmp_6);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPreviewUrl;
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            final List<Long> _tmpTagIds;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfTagIds);
            _tmpTagIds = converters.parseLongList(_tmp_7);
            final boolean _tmpIsActive;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_8 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            final SaleTarget _tmpSaleTarget;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfSaleTarget);
            _tmpSaleTarget = converters.saleTargetFromInt(_tmp_10);
            final boolean _tmpIsDeliveryItem;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsDeliveryItem);
            _tmpIsDeliveryItem = _tmp_11 != 0;
            final BigDecimal _tmpPriceFrom;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfPriceFrom);
            _tmpPriceFrom = converters.stringToBigDecimal(_tmp_12);
            final BigDecimal _tmpPriceTo;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfPriceTo);
            _tmpPriceTo = converters.stringToBigDecimal(_tmp_13);
            final BigDecimal _tmpRating;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfRating);
            _tmpRating = converters.stringToBigDecimal(_tmp_14);
            _item = new Product(_tmpId,_tmpCode,_tmpName,_tmpSort,_tmpIsGroup,_tmpGroupId,_tmpDescription,_tmpSpecGroupId,_tmpGravityMin,_tmpGravityMax,_tmpUnit,_tmpIsUnitsGroup,_tmpMultiplicity,_tmpIsInRoot,_tmpWeight,_tmpIsSeparatePos,_tmpIsRequestQuantity,_tmpPrice,_tmpImageUrl,_tmpPreviewUrl,_tmpTagIds,_tmpIsActive,_tmpIsHidden,_tmpSaleTarget,_tmpIsDeliveryItem,_tmpPriceFrom,_tmpPriceTo,_tmpRating);
            _result.add(_item);
          }
          // The list holds every row whose id matched, so callers should take its first element
          // rather than assume a size.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        query.release();
      }
    });
  }

  @Override
  public Flowable<List<Product>> observeByGroup(Long groupId, boolean isDeliveryItem) {
    // AND binds tighter than OR, so the condition reads as (first arg IS NULL AND groupId IS NULL)
    // OR (groupId = second arg). With groupId null, the first part matches rows with no group and
    // the second part compares with NULL and never matches, giving root-level rows. With groupId
    // 7, "7 IS NULL" is false, so only rows whose groupId equals 7 match. isDeliveryItem must then
    // also match the flag.
    final String _sql = "SELECT * FROM menu WHERE (? IS NULL AND groupId IS NULL OR groupId = ?) AND isDeliveryItem = ?";
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Both placeholders receive the same groupId, so the two parts of the OR always agree on which
    // case applies.
    if (groupId == null) {
      query.bindNull(_argIndex);
    } else {
      query.bindLong(_argIndex, groupId);
    }
    _argIndex = 2;
    if (groupId == null) {
      query.bindNull(_argIndex);
    } else {
      query.bindLong(_argIndex, groupId);
    }
    _argIndex = 3;
    final int _tmp;
    // The flag is converted to 1 or 0, matching the way the insert adapter stores isDeliveryItem,
    // so true selects rows stored with 1.
    _tmp = isDeliveryItem ? 1 : 0;
    query.bindLong(_argIndex, _tmp);
    return RxRoom.createFlowable(database, new String[]{"menu"}, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = MenuDao_Impl.this.database.query(query);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSpecGroupId = _cursor.getColumnIndexOrThrow("specGroupId");
          final int _cursorIndexOfGravityMin = _cursor.getColumnIndexOrThrow("gravityMin");
          final int _cursorIndexOfGravityMax = _cursor.getColumnIndexOrThrow("gravityMax");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfIsUnitsGroup = _cursor.getColumnIndexOrThrow("isUnitsGroup");
          final int _cursorIndexOfMultiplicity = _cursor.getColumnIndexOrThrow("multiplicity");
          final int _cursorIndexOfIsInRoot = _cursor.getColumnIndexOrThrow("isInRoot");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfIsSeparatePos = _cursor.getColumnIndexOrThrow("isSeparatePos");
          final int _cursorIndexOfIsRequestQuantity = _cursor.getColumnIndexOrThrow("isRequestQuantity");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
          final int _cursorIndexOfTagIds = _cursor.getColumnIndexOrThrow("tagIds");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
          final int _cursorIndexOfSaleTarget = _cursor.getColumnIndexOrThrow("saleTarget");
          final int _cursorIndexOfIsDeliveryItem = _cursor.getColumnIndexOrThrow("isDeliveryItem");
          final int _cursorIndexOfPriceFrom = _cursor.getColumnIndexOrThrow("priceFrom");
          final int _cursorIndexOfPriceTo = _cursor.getColumnIndexOrThrow("priceTo");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final boolean _tmpIsGroup;
            // The flag conversion above already uses _tmp, so the row-level locals in this method
            // are numbered one higher than in the other read methods; only the names differ, not
            // what is read.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_1 != 0;
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Long _tmpSpecGroupId;
            if (_cursor.isNull(_cursorIndexOfSpecGroupId)) {
              _tmpSpecGroupId = null;
            } else {
              _tmpSpecGroupId = _cursor.getLong(_cursorIndexOfSpecGroupId);
            }
            final int _tmpGravityMin;
            _tmpGravityMin = _cursor.getInt(_cursorIndexOfGravityMin);
            final int _tmpGravityMax;
            _tmpGravityMax = _cursor.getInt(_cursorIndexOfGravityMax);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final boolean _tmpIsUnitsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnitsGroup);
            _tmpIsUnitsGroup = _tmp_2 != 0;
            final BigDecimal _tmpMultiplicity;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfMultiplicity);
            _tmpMultiplicity = converters.stringToBigDecimal(_tmp_3);
            final boolean _tmpIsInRoot;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsInRoot);
            _tmpIsInRoot = _tmp_4 != 0;
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final boolean _tmpIsSeparatePos;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSeparatePos);
            _tmpIsSeparatePos = _tmp_5 != 0;
            final boolean _tmpIsRequestQuantity;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRequestQuantity);
            _tmpIsRequestQuantity = _tmp_6 != 0;
            final BigDecimal _tmpPrice;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = converters.stringToBigDecimal(_tmp_7);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPreviewUrl;
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            final List<Long> _tmpTagIds;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfTagIds);
            _tmpTagIds = converters.parseLongList(_tmp_8);
            final boolean _tmpIsActive;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_9 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_10 != 0;
            final SaleTarget _tmpSaleTarget;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfSaleTarget);
            _tmpSaleTarget = converters.saleTargetFromInt(_tmp_11);
            final boolean _tmpIsDeliveryItem;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeliveryItem);
            _tmpIsDeliveryItem = _tmp_12 != 0;
            final BigDecimal _tmpPriceFrom;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfPriceFrom);
            _tmpPriceFrom = converters.stringToBigDecimal(_tmp_13);
            final BigDecimal _tmpPriceTo;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfPriceTo);
            _tmpPriceTo = converters.stringToBigDecimal(_tmp_14);
            final BigDecimal _tmpRating;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfRating);
            _tmpRating = converters.stringToBigDecimal(_tmp_15);
            _item = new Product(_tmpId,_tmpCode,_tmpName,_tmpSort,_tmpIsGroup,_tmpGroupId,_tmpDescription,_tmpSpecGroupId,_tmpGravityMin,_tmpGravityMax,_tmpUnit,_tmpIsUnitsGroup,_tmpMultiplicity,_tmpIsInRoot,_tmpWeight,_tmpIsSeparatePos,_tmpIsRequestQuantity,_tmpPrice,_tmpImageUrl,_tmpPreviewUrl,_tmpTagIds,_tmpIsActive,_tmpIsHidden,_tmpSaleTarget,_tmpIsDeliveryItem,_tmpPriceFrom,_tmpPriceTo,_tmpRating);
            _result.add(_item);
          }
          // Rows of the matching group come back in SQLite's order, without regard to sort, as in
          // the other list queries.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        query.release();
      }
    });
  }

  @Override
  public Flowable<List<Product>> observeByIds(long... ids) {
    // The IN list is built with one placeholder per id. For ids {4, 9, 9}, the SQL becomes "SELECT
    // * FROM menu WHERE id in (?,?,?)", the argument count is 3, and 4, 9 and 9 are bound in
    // order. A product with id 9 still appears only once, since IN tests membership rather than
    // producing a row per listed value.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM menu WHERE id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is simply the number of ids, because the query has no other placeholders;
    // it must equal the number of placeholders appended above, or the binds that follow would not
    // match the SQL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and advances once per id, so the n-th element of ids fills the
    // n-th placeholder.
    for (long _item : ids) {
      query.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // As with the other observers, the query text and bound ids are fixed for the life of this
    // Flowable; watching a different set of ids requires calling observeByIds again.
    return RxRoom.createFlowable(database, new String[]{"menu"}, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = MenuDao_Impl.this.database.query(query);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSpecGroupId = _cursor.getColumnIndexOrThrow("specGroupId");
          final int _cursorIndexOfGravityMin = _cursor.getColumnIndexOrThrow("gravityMin");
          final int _cursorIndexOfGravityMax = _cursor.getColumnIndexOrThrow("gravityMax");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfIsUnitsGroup = _cursor.getColumnIndexOrThrow("isUnitsGroup");
          final int _cursorIndexOfMultiplicity = _cursor.getColumnIndexOrThrow("multiplicity");
          final int _cursorIndexOfIsInRoot = _cursor.getColumnIndexOrThrow("isInRoot");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfIsSeparatePos = _cursor.getColumnIndexOrThrow("isSeparatePos");
          final int _cursorIndexOfIsRequestQuantity = _cursor.getColumnIndexOrThrow("isRequestQuantity");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
          final int _cursorIndexOfTagIds = _cursor.getColumnIndexOrThrow("tagIds");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
          final int _cursorIndexOfSaleTarget = _cursor.getColumnIndexOrThrow("saleTarget");
          final int _cursorIndexOfIsDeliveryItem = _cursor.getColumnIndexOrThrow("isDeliveryItem");
          final int _cursorIndexOfPriceFrom = _cursor.getColumnIndexOrThrow("priceFrom");
          final int _cursorIndexOfPriceTo = _cursor.getColumnIndexOrThrow("priceTo");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final boolean _tmpIsGroup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp != 0;
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Long _tmpSpecGroupId;
            if (_cursor.isNull(_cursorIndexOfSpecGroupId)) {
              _tmpSpecGroupId = null;
            } else {
              _tmpSpecGroupId = _cursor.getLong(_cursorIndexOfSpecGroupId);
            }
            final int _tmpGravityMin;
            _tmpGravityMin = _cursor.getInt(_cursorIndexOfGravityMin);
            final int _tmpGravityMax;
            _tmpGravityMax = _cursor.getInt(_cursorIndexOfGravityMax);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final boolean _tmpIsUnitsGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnitsGroup);
            _tmpIsUnitsGroup = _tmp_1 != 0;
            final BigDecimal _tmpMultiplicity;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMultiplicity);
            _tmpMultiplicity = converters.stringToBigDecimal(_tmp_2);
            final boolean _tmpIsInRoot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInRoot);
            _tmpIsInRoot = _tmp_3 != 0;
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final boolean _tmpIsSeparatePos;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSeparatePos);
            _tmpIsSeparatePos = _tmp_4 != 0;
            final boolean _tmpIsRequestQuantity;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequestQuantity);
            _tmpIsRequestQuantity = _tmp_5 != 0;
            final BigDecimal _tmpPrice;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = converters.stringToBigDecimal(_tmp_6);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPreviewUrl;
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            final List<Long> _tmpTagIds;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfTagIds);
            _tmpTagIds = converters.parseLongList(_tmp_7);
            final boolean _tmpIsActive;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_8 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            final SaleTarget _tmpSaleTarget;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfSaleTarget);
            _tmpSaleTarget = converters.saleTargetFromInt(_tmp_10);
            final boolean _tmpIsDeliveryItem;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsDeliveryItem);
            _tmpIsDeliveryItem = _tmp_11 != 0;
            final BigDecimal _tmpPriceFrom;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfPriceFrom);
            _tmpPriceFrom = converters.stringToBigDecimal(_tmp_12);
            final BigDecimal _tmpPriceTo;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfPriceTo);
            _tmpPriceTo = converters.stringToBigDecimal(_tmp_13);
            final BigDecimal _tmpRating;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfRating);
            _tmpRating = converters.stringToBigDecimal(_tmp_14);
            _item = new Product(_tmpId,_tmpCode,_tmpName,_tmpSort,_tmpIsGroup,_tmpGroupId,_tmpDescription,_tmpSpecGroupId,_tmpGravityMin,_tmpGravityMax,_tmpUnit,_tmpIsUnitsGroup,_tmpMultiplicity,_tmpIsInRoot,_tmpWeight,_tmpIsSeparatePos,_tmpIsRequestQuantity,_tmpPrice,_tmpImageUrl,_tmpPreviewUrl,_tmpTagIds,_tmpIsActive,_tmpIsHidden,_tmpSaleTarget,_tmpIsDeliveryItem,_tmpPriceFrom,_tmpPriceTo,_tmpRating);
            _result.add(_item);
          }
          // The result follows SQLite's row order, not the order of the ids array, so callers that
          // need the products in request order must reorder them by id.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        query.release();
      }
    });
  }

  @Override
  public Flowable<List<Product>> getDeliveryPrices(boolean deliveryItems, boolean active) {
    // Filters on two stored flags at once, and the result is full Product rows, not just prices.
    // For deliveryItems true and active false, the query matches rows stored with isDeliveryItem =
    // 1 and isActive = 0.
    final String _sql = "SELECT * FROM menu WHERE isDeliveryItem = ? AND isActive = ?";
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = deliveryItems ? 1 : 0;
    // Both flags are bound as 1 or 0 in the order of the placeholders: delivery flag first, active
    // flag second.
    query.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = active ? 1 : 0;
    query.bindLong(_argIndex, _tmp_1);
    return RxRoom.createFlowable(database, new String[]{"menu"}, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = MenuDao_Impl.this.database.query(query);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfSpecGroupId = _cursor.getColumnIndexOrThrow("specGroupId");
          final int _cursorIndexOfGravityMin = _cursor.getColumnIndexOrThrow("gravityMin");
          final int _cursorIndexOfGravityMax = _cursor.getColumnIndexOrThrow("gravityMax");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfIsUnitsGroup = _cursor.getColumnIndexOrThrow("isUnitsGroup");
          final int _cursorIndexOfMultiplicity = _cursor.getColumnIndexOrThrow("multiplicity");
          final int _cursorIndexOfIsInRoot = _cursor.getColumnIndexOrThrow("isInRoot");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfIsSeparatePos = _cursor.getColumnIndexOrThrow("isSeparatePos");
          final int _cursorIndexOfIsRequestQuantity = _cursor.getColumnIndexOrThrow("isRequestQuantity");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
          final int _cursorIndexOfTagIds = _cursor.getColumnIndexOrThrow("tagIds");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
          final int _cursorIndexOfSaleTarget = _cursor.getColumnIndexOrThrow("saleTarget");
          final int _cursorIndexOfIsDeliveryItem = _cursor.getColumnIndexOrThrow("isDeliveryItem");
          final int _cursorIndexOfPriceFrom = _cursor.getColumnIndexOrThrow("priceFrom");
          final int _cursorIndexOfPriceTo = _cursor.getColumnIndexOrThrow("priceTo");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final boolean _tmpIsGroup;
            // _tmp and _tmp_1 hold the two bound flags, so the row-level locals here start at
            // _tmp_2; the mapping itself is the same as in observeAll.
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Long _tmpSpecGroupId;
            if (_cursor.isNull(_cursorIndexOfSpecGroupId)) {
              _tmpSpecGroupId = null;
            } else {
              _tmpSpecGroupId = _cursor.getLong(_cursorIndexOfSpecGroupId);
            }
            final int _tmpGravityMin;
            _tmpGravityMin = _cursor.getInt(_cursorIndexOfGravityMin);
            final int _tmpGravityMax;
            _tmpGravityMax = _cursor.getInt(_cursorIndexOfGravityMax);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final boolean _tmpIsUnitsGroup;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnitsGroup);
            _tmpIsUnitsGroup = _tmp_3 != 0;
            final BigDecimal _tmpMultiplicity;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfMultiplicity);
            _tmpMultiplicity = converters.stringToBigDecimal(_tmp_4);
            final boolean _tmpIsInRoot;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsInRoot);
            _tmpIsInRoot = _tmp_5 != 0;
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final boolean _tmpIsSeparatePos;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSeparatePos);
            _tmpIsSeparatePos = _tmp_6 != 0;
            final boolean _tmpIsRequestQuantity;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsRequestQuantity);
            _tmpIsRequestQuantity = _tmp_7 != 0;
            final BigDecimal _tmpPrice;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = converters.stringToBigDecimal(_tmp_8);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPreviewUrl;
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            final List<Long> _tmpTagIds;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfTagIds);
            _tmpTagIds = converters.parseLongList(_tmp_9);
            final boolean _tmpIsActive;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_10 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_11 != 0;
            final SaleTarget _tmpSaleTarget;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfSaleTarget);
            _tmpSaleTarget = converters.saleTargetFromInt(_tmp_12);
            final boolean _tmpIsDeliveryItem;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeliveryItem);
            _tmpIsDeliveryItem = _tmp_13 != 0;
            final BigDecimal _tmpPriceFrom;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfPriceFrom);
            _tmpPriceFrom = converters.stringToBigDecimal(_tmp_14);
            final BigDecimal _tmpPriceTo;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfPriceTo);
            _tmpPriceTo = converters.stringToBigDecimal(_tmp_15);
            final BigDecimal _tmpRating;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfRating);
            _tmpRating = converters.stringToBigDecimal(_tmp_16);
            _item = new Product(_tmpId,_tmpCode,_tmpName,_tmpSort,_tmpIsGroup,_tmpGroupId,_tmpDescription,_tmpSpecGroupId,_tmpGravityMin,_tmpGravityMax,_tmpUnit,_tmpIsUnitsGroup,_tmpMultiplicity,_tmpIsInRoot,_tmpWeight,_tmpIsSeparatePos,_tmpIsRequestQuantity,_tmpPrice,_tmpImageUrl,_tmpPreviewUrl,_tmpTagIds,_tmpIsActive,_tmpIsHidden,_tmpSaleTarget,_tmpIsDeliveryItem,_tmpPriceFrom,_tmpPriceTo,_tmpRating);
            _result.add(_item);
          }
          // Like the other observers, this emits an empty list, not an error, when no rows match
          // both flags, and emits again after each later change to `menu`.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when this last Callable is collected, the same lifetime rule
        // every read method in this class follows.
        query.release();
      }
    });
  }
}
