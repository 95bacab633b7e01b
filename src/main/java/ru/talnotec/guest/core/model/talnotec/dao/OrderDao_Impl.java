/*
 * Gives Android Room access to the `orders` SQLite table. It writes Order rows with
 * insert-or-replace, deletes them by id, and reads them back as RxJava Flowables filtered by id,
 * restaurant, order status and delivery status. Every write path opens a transaction on the shared
 * RoomDatabase and closes it in a finally block. Every read path builds one bound RoomSQLiteQuery
 * up front and runs it inside a Callable. Each query turns cursor rows back into Order objects,
 * and a single Converters instance maps both status enums to and from the integers stored in the
 * table.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus;
import ru.talnotec.guest.core.model.talnotec.entity.Order;
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus;
import ru.talnotec.guest.core.storage.Converters;

public final class OrderDao_Impl implements OrderDao {
    /**
     * Supplies transactions, queries and statement caching for every method here, and is the
     * object RxRoom watches for `orders` table changes.
     */
    private final RoomDatabase database;

    /**
     * Holds the prepared INSERT OR REPLACE statement that both insert methods share; it is built
     * once in the constructor and bound again for each entity.
     */
    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Caches the single-row delete so that repeated delete calls reuse one compiled statement
     * instead of recompiling the SQL each time.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Maps OrderStatus and DeliveryStatus to and from the integer columns; both the binder and
     * every cursor reader use this same instance, so reads and writes encode the same way.
     */
    private final Converters converters = new Converters();

    public OrderDao_Impl(RoomDatabase database) {
        this.database = database;
        // Anonymous adapter whose bind method must fill placeholders in exactly the order the
        // column list in createQuery names them.
        this.insertionAdapter = new EntityInsertionAdapter<Order>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a unique or primary key is removed and
                // this one is written in its place, so inserting an existing order overwrites it
                // instead of failing.
                return "INSERT OR REPLACE INTO `orders`(`isPrepaid`,`uniqueTableId`,`id`,`code`,`visualCode`,`status`,`comment`,`date`,`restaurantKey`,`deliveryStatus`,`draftVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sttmnt, Order order) {
                // The boolean is stored as 1 or 0; the readers below treat any nonzero value as
                // true.
                sttmnt.bindLong(1, (order.isPrepaid() ? 1 : 0));
                sttmnt.bindLong(2, order.getUniqueTableId());
                // Nullable string fields get an explicit bindNull, because binding a null Java
                // string through bindString is not allowed; the same pattern repeats for code,
                // visualCode, comment and restaurantKey.
                if (order.getId() == null) {
                    sttmnt.bindNull(3);
                } else {
                    sttmnt.bindString(3, order.getId());
                }
                if (order.getCode() == null) {
                    sttmnt.bindNull(4);
                } else {
                    sttmnt.bindString(4, order.getCode());
                }
                if (order.getVisualCode() == null) {
                    sttmnt.bindNull(5);
                } else {
                    sttmnt.bindString(5, order.getVisualCode());
                }
                // Status is stored as the long the converter produces, which is why the query
                // methods bind their status filters through the same converter.
                sttmnt.bindLong(6, converters.fromOrderStatus(order.getStatus()));
                if (order.getComment() == null) {
                    sttmnt.bindNull(7);
                } else {
                    sttmnt.bindString(7, order.getComment());
                }
                // Date and draftVersion are primitives on Order, so they are bound directly with
                // no null branch.
                sttmnt.bindLong(8, order.getDate());
                if (order.getRestaurantKey() == null) {
                    sttmnt.bindNull(9);
                } else {
                    sttmnt.bindString(9, order.getRestaurantKey());
                }
                sttmnt.bindLong(10, converters.fromDeliveryStatus(order.getDeliveryStatus()));
                // Position 11 matches the last name in the column list; adding a column means
                // updating the SQL, this index sequence and every cursor reader together.
                sttmnt.bindLong(11, order.getDraftVersion());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM orders";
                return _query;
            }
        };
        // The single placeholder is bound per call in delete, and the statement is handed back
        // with release afterwards.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM orders where id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(Order order) {
        // The transaction wraps the single write; if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls it back.
        database.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row.
            final long _result = insertionAdapter.insertAndReturnId(order);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Long> insertOrders(List<Order> orders) {
        // One transaction covers the whole list, so either every order is written or, on any
        // failure, none are.
        database.beginTransaction();
        try {
            // The returned ids follow the order of the input list, one per order.
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(orders);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(String orderId) {
        // Acquires the cached statement before the transaction; the finally block must release it
        // so later calls can reuse it.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        database.beginTransaction();
        try {
            // A null id binds SQL NULL, and `id = NULL` never matches any row, so a null argument
            // deletes nothing.
            if (orderId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, orderId);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction in the finally block, so the statement is
            // returned even when executeUpdateDelete throws.
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public Flowable<Order> getOrder(final String orderId) {
        final String _sql = "SELECT * FROM orders WHERE id = ?";
        // The query is bound once here, and every re-run of the callable reuses these same
        // bindings.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (orderId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, orderId);
        }
        // RxRoom runs the callable once at subscription and again each time the `orders` table is
        // changed through this database, so subscribers see fresh data after inserts and deletes.
        return RxRoom.createFlowable(database, new String[]{"orders"}, new Callable<Order>() {
            @Override
            public Order call() throws Exception {
                // Runs synchronously on whichever thread RxRoom schedules the callable on, and the
                // cursor is closed in the finally block even if mapping throws.
                final Cursor _cursor = database.query(_statement);
                try {
                    // Columns are found by name rather than position, so the `SELECT *` column
                    // order does not matter; getColumnIndexOrThrow fails if the table lacks a
                    // column.
                    final int _cursorIndexOfIsPrepaid = _cursor.getColumnIndexOrThrow("isPrepaid");
                    final int _cursorIndexOfUniqueTableId = _cursor.getColumnIndexOrThrow("uniqueTableId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfVisualCode = _cursor.getColumnIndexOrThrow("visualCode");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
                    final int _cursorIndexOfDeliveryStatus = _cursor.getColumnIndexOrThrow("deliveryStatus");
                    final int _cursorIndexOfDraftVersion = _cursor.getColumnIndexOrThrow("draftVersion");
                    final Order _result;
                    // The id filter can match at most the first row read here; with no row the
                    // result is null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpVisualCode;
                        _tmpVisualCode = _cursor.getString(_cursorIndexOfVisualCode);
                        final OrderStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converters.toOrderStatus(_tmp);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpRestaurantKey;
                        _tmpRestaurantKey = _cursor.getString(_cursorIndexOfRestaurantKey);
                        final DeliveryStatus _tmpDeliveryStatus;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = converters.toDeliveryStatus(_tmp_1);
                        final long _tmpDraftVersion;
                        _tmpDraftVersion = _cursor.getLong(_cursorIndexOfDraftVersion);
                        // The constructor takes nine of the eleven columns; isPrepaid and
                        // uniqueTableId are filled in afterwards through setters.
                        _result = new Order(_tmpId,_tmpCode,_tmpVisualCode,_tmpStatus,_tmpComment,_tmpDate,_tmpRestaurantKey,_tmpDeliveryStatus,_tmpDraftVersion);
                        final boolean _tmpIsPrepaid;
                        // Reverses the 1/0 encoding from bind: for example 1 becomes true and 0
                        // becomes false.
                        _tmpIsPrepaid = _cursor.getInt(_cursorIndexOfIsPrepaid) != 0;
                        _result.setPrepaid(_tmpIsPrepaid);
                        final long _tmpUniqueTableId;
                        _tmpUniqueTableId = _cursor.getLong(_cursorIndexOfUniqueTableId);
                        _result.setUniqueTableId(_tmpUniqueTableId);
                    } else {
                        // No matching row gives null, which a Room Flowable does not emit as an
                        // item, so subscribers see nothing until such an order exists.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query to RoomSQLiteQuery once the callable is
                // garbage-collected, since every emission shares that one statement.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<Order>> getOrdersByStatus(OrderStatus[] visibleStatuses,
            DeliveryStatus[] visibleDeliveryStatuses) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is built at call time because the number of placeholders depends on the array
        // lengths; an empty array leaves an empty `in ()` list.
        _stringBuilder.append("SELECT * FROM orders WHERE status in (");
        // A null array throws NullPointerException here, before any query is built.
        final int _inputSize = visibleStatuses.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The closing parenthesis directly before AND needs no space for SQLite to parse it.
        _stringBuilder.append("AND deliveryStatus in (");
        final int _inputSize_1 = visibleDeliveryStatuses.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Example: 2 order statuses and 3 delivery statuses give `status in (?,?)` and
        // `deliveryStatus in (?,?,?)`, so 5 arguments are acquired.
        final int _argCount = 0 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final OrderStatus _item: visibleStatuses) {
            // Status placeholders take indices 1 to _inputSize, in array order.
            _statement.bindLong(_argIndex, converters.fromOrderStatus(_item));
            _argIndex ++;
        }
        // Delivery-status placeholders start right after the status ones; in the 2-and-3 example
        // they take indices 3, 4 and 5.
        _argIndex = 1 + _inputSize;
        for (final DeliveryStatus _item_1: visibleDeliveryStatuses) {
            _statement.bindLong(_argIndex, converters.fromDeliveryStatus(_item_1));
            _argIndex ++;
        }
        // Emits the full filtered list again after each change to `orders`; an empty match emits
        // an empty list rather than nothing.
        return RxRoom.createFlowable(database, new String[]{"orders"}, new Callable<List<Order>>() {
            @Override
            public List<Order> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfIsPrepaid = _cursor.getColumnIndexOrThrow("isPrepaid");
                    final int _cursorIndexOfUniqueTableId = _cursor.getColumnIndexOrThrow("uniqueTableId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfVisualCode = _cursor.getColumnIndexOrThrow("visualCode");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
                    final int _cursorIndexOfDeliveryStatus = _cursor.getColumnIndexOrThrow("deliveryStatus");
                    final int _cursorIndexOfDraftVersion = _cursor.getColumnIndexOrThrow("draftVersion");
                    // Sizes the list from the cursor's row count, so no resizing happens while
                    // rows are added.
                    final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
                    // Rows come back in whatever order SQLite returns them, because the query has
                    // no ORDER BY.
                    while(_cursor.moveToNext()) {
                        final Order _item_2;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpVisualCode;
                        _tmpVisualCode = _cursor.getString(_cursorIndexOfVisualCode);
                        final OrderStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converters.toOrderStatus(_tmp);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpRestaurantKey;
                        _tmpRestaurantKey = _cursor.getString(_cursorIndexOfRestaurantKey);
                        final DeliveryStatus _tmpDeliveryStatus;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = converters.toDeliveryStatus(_tmp_1);
                        final long _tmpDraftVersion;
                        _tmpDraftVersion = _cursor.getLong(_cursorIndexOfDraftVersion);
                        // Each row is built with the same field mapping as getOrder, so changes to
                        // the Order constructor must be mirrored in all four readers.
                        _item_2 = new Order(_tmpId,_tmpCode,_tmpVisualCode,_tmpStatus,_tmpComment,_tmpDate,_tmpRestaurantKey,_tmpDeliveryStatus,_tmpDraftVersion);
                        final boolean _tmpIsPrepaid;
                        _tmpIsPrepaid = _cursor.getInt(_cursorIndexOfIsPrepaid) != 0;
                        _item_2.setPrepaid(_tmpIsPrepaid);
                        final long _tmpUniqueTableId;
                        _tmpUniqueTableId = _cursor.getLong(_cursorIndexOfUniqueTableId);
                        _item_2.setUniqueTableId(_tmpUniqueTableId);
                        _result.add(_item_2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query when the callable is collected, not when the
                // subscriber disposes.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<Order>> getRestaurantOrdersByStatus(String restaurant,
            OrderStatus[] visibleStatuses, DeliveryStatus[] visibleDeliveryStatuses) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The restaurant key is the first placeholder, which shifts every status placeholder one
        // index up compared with getOrdersByStatus.
        _stringBuilder.append("SELECT * FROM orders WHERE restaurantKey = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND status in (");
        final int _inputSize = visibleStatuses.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("AND deliveryStatus in (");
        final int _inputSize_1 = visibleDeliveryStatuses.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Example: 1 order status and 2 delivery statuses give 1 + 1 + 2 = 4 arguments, with the
        // restaurant at 1, the status at 2 and the delivery statuses at 3 and 4.
        final int _argCount = 1 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // A null restaurant binds NULL, and `restaurantKey = NULL` matches no row, so the list
        // stays empty.
        if (restaurant == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, restaurant);
        }
        int _argIndex = 2;
        for (final OrderStatus _item: visibleStatuses) {
            _statement.bindLong(_argIndex, converters.fromOrderStatus(_item));
            _argIndex ++;
        }
        // Starts after the restaurant slot and all status slots; in the example above that is
        // index 3.
        _argIndex = 2 + _inputSize;
        for (final DeliveryStatus _item_1: visibleDeliveryStatuses) {
            _statement.bindLong(_argIndex, converters.fromDeliveryStatus(_item_1));
            _argIndex ++;
        }
        // Watches the same `orders` table, so a change to any restaurant's orders re-runs this
        // query, even if its own result does not change.
        return RxRoom.createFlowable(database, new String[]{"orders"}, new Callable<List<Order>>() {
            @Override
            public List<Order> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfIsPrepaid = _cursor.getColumnIndexOrThrow("isPrepaid");
                    final int _cursorIndexOfUniqueTableId = _cursor.getColumnIndexOrThrow("uniqueTableId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfVisualCode = _cursor.getColumnIndexOrThrow("visualCode");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
                    final int _cursorIndexOfDeliveryStatus = _cursor.getColumnIndexOrThrow("deliveryStatus");
                    final int _cursorIndexOfDraftVersion = _cursor.getColumnIndexOrThrow("draftVersion");
                    final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Order _item_2;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpVisualCode;
                        _tmpVisualCode = _cursor.getString(_cursorIndexOfVisualCode);
                        final OrderStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converters.toOrderStatus(_tmp);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpRestaurantKey;
                        _tmpRestaurantKey = _cursor.getString(_cursorIndexOfRestaurantKey);
                        final DeliveryStatus _tmpDeliveryStatus;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = converters.toDeliveryStatus(_tmp_1);
                        final long _tmpDraftVersion;
                        _tmpDraftVersion = _cursor.getLong(_cursorIndexOfDraftVersion);
                        _item_2 = new Order(_tmpId,_tmpCode,_tmpVisualCode,_tmpStatus,_tmpComment,_tmpDate,_tmpRestaurantKey,_tmpDeliveryStatus,_tmpDraftVersion);
                        final boolean _tmpIsPrepaid;
                        _tmpIsPrepaid = _cursor.getInt(_cursorIndexOfIsPrepaid) != 0;
                        _item_2.setPrepaid(_tmpIsPrepaid);
                        final long _tmpUniqueTableId;
                        _tmpUniqueTableId = _cursor.getLong(_cursorIndexOfUniqueTableId);
                        _item_2.setUniqueTableId(_tmpUniqueTableId);
                        _result.add(_item_2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<Order>> getOrdersByIds(String[] orderIds,
            OrderStatus[] visibleStatuses, DeliveryStatus[] visibleDeliveryStatuses) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // All three filters must hold together: the id is listed, the status is visible and the
        // delivery status is visible.
        _stringBuilder.append("SELECT * FROM orders WHERE id in (");
        final int _inputSize = orderIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND status in (");
        final int _inputSize_1 = visibleStatuses.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        _stringBuilder.append("AND deliveryStatus in (");
        final int _inputSize_2 = visibleDeliveryStatuses.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Example: 3 ids, 2 statuses and 1 delivery status give 6 arguments, with ids at 1 to 3,
        // statuses at 4 and 5 and the delivery status at 6.
        final int _argCount = 0 + _inputSize + _inputSize_1 + _inputSize_2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item: orderIds) {
            // A null id binds NULL, which no row's id equals under `in`, so null entries add no
            // matches.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        _argIndex = 1 + _inputSize;
        for (final OrderStatus _item_1: visibleStatuses) {
            _statement.bindLong(_argIndex, converters.fromOrderStatus(_item_1));
            _argIndex ++;
        }
        // Skips both earlier groups; in the example this is 1 + 3 + 2 = 6.
        _argIndex = 1 + _inputSize + _inputSize_1;
        for (final DeliveryStatus _item_2: visibleDeliveryStatuses) {
            _statement.bindLong(_argIndex, converters.fromDeliveryStatus(_item_2));
            _argIndex ++;
        }
        // Ids missing from the table are simply absent from the emitted list, and duplicate ids in
        // the array do not produce duplicate orders.
        return RxRoom.createFlowable(database, new String[]{"orders"}, new Callable<List<Order>>() {
            @Override
            public List<Order> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfIsPrepaid = _cursor.getColumnIndexOrThrow("isPrepaid");
                    final int _cursorIndexOfUniqueTableId = _cursor.getColumnIndexOrThrow("uniqueTableId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfVisualCode = _cursor.getColumnIndexOrThrow("visualCode");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfRestaurantKey = _cursor.getColumnIndexOrThrow("restaurantKey");
                    final int _cursorIndexOfDeliveryStatus = _cursor.getColumnIndexOrThrow("deliveryStatus");
                    final int _cursorIndexOfDraftVersion = _cursor.getColumnIndexOrThrow("draftVersion");
                    // The result follows the database's row order, not the order of orderIds.
                    final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Order _item_3;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpVisualCode;
                        _tmpVisualCode = _cursor.getString(_cursorIndexOfVisualCode);
                        final OrderStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converters.toOrderStatus(_tmp);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpRestaurantKey;
                        _tmpRestaurantKey = _cursor.getString(_cursorIndexOfRestaurantKey);
                        final DeliveryStatus _tmpDeliveryStatus;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = converters.toDeliveryStatus(_tmp_1);
                        final long _tmpDraftVersion;
                        _tmpDraftVersion = _cursor.getLong(_cursorIndexOfDraftVersion);
                        _item_3 = new Order(_tmpId,_tmpCode,_tmpVisualCode,_tmpStatus,_tmpComment,_tmpDate,_tmpRestaurantKey,_tmpDeliveryStatus,_tmpDraftVersion);
                        final boolean _tmpIsPrepaid;
                        _tmpIsPrepaid = _cursor.getInt(_cursorIndexOfIsPrepaid) != 0;
                        _item_3.setPrepaid(_tmpIsPrepaid);
                        final long _tmpUniqueTableId;
                        _tmpUniqueTableId = _cursor.getLong(_cursorIndexOfUniqueTableId);
                        _item_3.setUniqueTableId(_tmpUniqueTableId);
                        _result.add(_item_3);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the shared statement to Room's query pool once this callable is no
                // longer reachable.
                _statement.release();
            }
        });
    }
}
