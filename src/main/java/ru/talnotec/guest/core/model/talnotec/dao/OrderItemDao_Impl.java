/*
 * Stores and reads order-item rows in the orderItems table of a Room database, mapping each
 * OrderItem to fourteen columns and back again. Writes go through an insertion adapter and shared
 * delete statements that the constructor builds once. Each write runs inside a begin,
 * setTransactionSuccessful, end sequence, so an exception before the success mark rolls the change
 * back. Reads bind their arguments up front into a RoomSQLiteQuery and return an RxJava Flowable
 * from RxRoom, which re-runs the query when the orderItems table is reported changed and rebuilds
 * the whole item list from a cursor each time. Decimal and status fields pass through one shared
 * Converters instance in both directions.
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

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem;
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus;
import ru.talnotec.guest.core.storage.Converters;

/**
 * The class uses raw EntityInsertionAdapter, List and ArrayList types, and this annotation
 * silences the unchecked warnings they would raise.
 */
@SuppressWarnings("unchecked")
final public class OrderItemDao_Impl  implements OrderItemDao {
	/**
	 * Every transaction, compiled statement and cursor query in the class goes through this one
	 * database handle.
	 */
	private final RoomDatabase database;
	/**
	 * Its SQL is INSERT OR REPLACE, so inserting an item whose key conflicts with an existing row
	 * replaces that whole row instead of failing.
	 */
	private final EntityInsertionAdapter insertionAdapter;
	/**
	 * A SharedSQLiteStatement compiles its SQL once and hands the same statement out again, as
	 * long as each acquire is matched by a release.
	 */
	private final SharedSQLiteStatement deleteAllStatement;
	/**
	 * deleteOrderItemsByOrderId binds the order id into this statement's single placeholder on
	 * every call.
	 */
	private final SharedSQLiteStatement deleteByOrderStatement;
	/**
	 * bind and every read callback share this instance, so the decimal-to-text and
	 * status-to-integer mappings must stay inverse to each other for rows to round-trip.
	 */
	private final Converters converters = new Converters();

		public OrderItemDao_Impl(RoomDatabase roomDatabase) {
			this.database = roomDatabase;
			this.insertionAdapter = new EntityInsertionAdapter<OrderItem>(roomDatabase) {
				@Override
				public String createQuery() {
					// The column order here fixes the 1-based indexes used in bind, from id at 1
					// to isActive at 14. A new column must be added here, in bind at the matching
					// position, and in each read callback's column lookup and OrderItem
					// constructor call.
					return "INSERT OR REPLACE INTO `orderItems`(`id`,`orderId`,`productId`,`sort`,`course`,`price`,`count`,`total`,`date`,`guestCode`,`status`,`comment`,`reason`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				}

				@Override
				public void bind(SupportSQLiteStatement statement, OrderItem item) {
					// Nullable strings are never passed to bindString. They are written as SQL
					// NULL through bindNull instead.
					if (item.getId() == null) {
						statement.bindNull(1);
					} else {
						statement.bindString(1, item.getId());
					}

					if (item.getOrderId() == null) {
						statement.bindNull(2);
					} else {
						statement.bindString(2, item.getOrderId());
					}

					// These fields are primitives, so they are bound directly and can never be
					// NULL in the table.
					statement.bindLong(3, item.getProductId());
					statement.bindLong(4, item.getSort());
					statement.bindLong(5, item.getCourse());
					// Decimals are stored as the converter's string form, not as a REAL. A null
					// result becomes SQL NULL, and value is reused for the count and total columns
					// below.
					String value = OrderItemDao_Impl.this.converters.bigDecimalToString(item.getPrice());
					if (value == null) {
						statement.bindNull(6);
					} else {
						statement.bindString(6, value);
					}

					value = OrderItemDao_Impl.this.converters.bigDecimalToString(item.getCount());
					if (value == null) {
						statement.bindNull(7);
					} else {
						statement.bindString(7, value);
					}

					value = OrderItemDao_Impl.this.converters.bigDecimalToString(item.getTotal());
					if (value == null) {
						statement.bindNull(8);
					} else {
						statement.bindString(8, value);
					}

					statement.bindLong(9, item.getDate());
					statement.bindLong(10, item.getGuestCode());
					// The status is stored as whatever integer the converter produces, and reads
					// turn it back with orderItemStatusFromInt.
					statement.bindLong(11, OrderItemDao_Impl.this.converters.orderItemStatusToInt(item.getStatus()));
					if (item.getComment() == null) {
						statement.bindNull(12);
					} else {
						statement.bindString(12, item.getComment());
					}

					if (item.getReason() == null) {
						statement.bindNull(13);
					} else {
						statement.bindString(13, item.getReason());
					}

					// The flag is stored as 1 or 0. Reads treat any nonzero value as true, and
					// getOrderItem matches on exactly 1 or 0.
					statement.bindLong(14, (long)(item.isActive() ? 1 : 0));
				}
			};
			this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
				@Override
				public String createQuery() {
					return "DELETE FROM orderItems";
				}
			};
			this.deleteByOrderStatement = new SharedSQLiteStatement(roomDatabase) {
				@Override
				public String createQuery() {
					return "DELETE FROM orderItems WHERE orderId = ?";
				}
			};
		}

		@Override
		public void insert(List<OrderItem> items) {
			// All items go into a single transaction, so if any row throws, none of the list is
			// kept.
			this.database.beginTransaction();

			try {
				this.insertionAdapter.insert(items);
				this.database.setTransactionSuccessful();
			} finally {
				// endTransaction runs in finally. If setTransactionSuccessful was never reached,
				// the inserts made so far are rolled back.
				this.database.endTransaction();
			}

		}

		@Override
		public int deleteOrderItemsByOrderId(String orderId) {
			// The shared statement is acquired before the transaction starts and released in
			// finally, so the next caller can reuse it even if the delete throws.
			SupportSQLiteStatement statement = this.deleteByOrderStatement.acquire();
			this.database.beginTransaction();

			int affected;
			try {
				// A null id is bound as SQL NULL. Because "orderId = NULL" never matches in SQL,
				// that call deletes nothing and returns 0.
				if (orderId == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, orderId);
				}

				// The result is the number of rows removed; for example, an order with three items
				// returns 3.
				affected = statement.executeUpdateDelete();
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
				this.deleteByOrderStatement.release(statement);
			}

			return affected;
		}

		@Override
		public void insert(OrderItem item) {
			// This single-item insert follows the same commit-or-roll-back pattern as the list
			// overload.
			this.database.beginTransaction();

			try {
				this.insertionAdapter.insert(item);
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}

		}

		@Override
		public Flowable<List<OrderItem>> getOrderItemsByOrderIds(String[] orderIds,
																												OrderItemStatus[] statuses) {
			// The SQL is built per call because both IN lists vary in length. With 2 order ids and
			// 3 statuses the text ends in "orderId IN (?,?) AND status IN (?,?,?)" and needs 5
			// arguments.
			StringBuilder builder = StringUtil.newStringBuilder();
			builder.append("SELECT * FROM orderItems WHERE orderId IN (");
			int orderIdCount = orderIds.length;
			StringUtil.appendPlaceholders(builder, orderIdCount);
			builder.append(") AND status IN (");
			int statusCount = statuses.length;
			StringUtil.appendPlaceholders(builder, statusCount);
			builder.append(")");
			String sql = builder.toString();
			// No fixed arguments come before the two lists, so the offset is 0 and the total is
			// just the two lengths added together.
			byte offset = 0;
			int argCount = offset + orderIdCount + statusCount;
			final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
			// Order ids take placeholders 1 through orderIdCount, in array order, and a null
			// element is bound as NULL.
			int index = 1;

			for(String orderId : orderIds) {
				if (orderId == null) {
					query.bindNull(index);
				} else {
					query.bindString(index, orderId);
				}

				++index;
			}

			int statusLength = statuses.length;
			// Statuses continue right after the order ids. With 2 ids, three statuses bind at 3, 4
			// and 5. The loop steps bindIndex in its header and i in its body, once each per pass.
			int bindIndex = orderIdCount + 1;

			for(int i = 0; i < statusLength; ++bindIndex) {
				OrderItemStatus status = statuses[i];
				query.bindLong(bindIndex, this.converters.orderItemStatusToInt(status));
				++i;
			}

			// The query is bound once here, so every re-run of the Flowable after a change to
			// orderItems uses the same arguments.
			return RxRoom.createFlowable(this.database, new String[]{"orderItems"}, new Callable<List<OrderItem>>() {
				@Override
				protected void finalize() {
					query.release();
				}

				@Override
				public List<OrderItem> call() throws Exception {
					// Each emission opens a new cursor. It is closed in finally, even when mapping
					// a row throws.
					Cursor cursor = OrderItemDao_Impl.this.database.query(query);

					List result;
					try {
						// SELECT * leaves column positions to the schema, so indexes are looked up
						// by name. getColumnIndexOrThrow throws if a column was renamed or
						// dropped.
						int idIndex = cursor.getColumnIndexOrThrow("id");
						int orderIdIndex = cursor.getColumnIndexOrThrow("orderId");
						int productIdIndex = cursor.getColumnIndexOrThrow("productId");
						int sortIndex = cursor.getColumnIndexOrThrow("sort");
						int courseIndex = cursor.getColumnIndexOrThrow("course");
						int priceIndex = cursor.getColumnIndexOrThrow("price");
						int countIndex = cursor.getColumnIndexOrThrow("count");
						int totalIndex = cursor.getColumnIndexOrThrow("total");
						int dateIndex = cursor.getColumnIndexOrThrow("date");
						int guestCodeIndex = cursor.getColumnIndexOrThrow("guestCode");
						int statusIndex = cursor.getColumnIndexOrThrow("status");
						int commentIndex = cursor.getColumnIndexOrThrow("comment");
						int reasonIndex = cursor.getColumnIndexOrThrow("reason");
						int isActiveIndex = cursor.getColumnIndexOrThrow("isActive");
						// Sizing the list to the cursor's row count avoids regrowing it while rows
						// are added.
						ArrayList items = new ArrayList(cursor.getCount());

						while(true) {
							boolean hasNext = cursor.moveToNext();
							if (!hasNext) {
								break;
							}

							String id = cursor.getString(idIndex);
							String orderId = cursor.getString(orderIdIndex);
							long productId = cursor.getLong(productIdIndex);
							long sort = cursor.getLong(sortIndex);
							int course = cursor.getInt(courseIndex);
							// One local variable holds the raw text of the price, count and total
							// columns in turn before each is converted.
							String decimalText = cursor.getString(priceIndex);
							BigDecimal price = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							decimalText = cursor.getString(countIndex);
							BigDecimal count = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							decimalText = cursor.getString(totalIndex);
							BigDecimal total = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							long date = cursor.getLong(dateIndex);
							int guestCode = cursor.getInt(guestCodeIndex);
							int statusValue = cursor.getInt(statusIndex);
							OrderItemStatus status = OrderItemDao_Impl.this.converters.orderItemStatusFromInt(statusValue);
							String comment = cursor.getString(commentIndex);
							String reason = cursor.getString(reasonIndex);
							boolean isActive;
							if (cursor.getInt(isActiveIndex) != 0) {
								isActive = true;
							} else {
								isActive = false;
							}

							// Arguments must follow the OrderItem constructor's parameter order.
							// Swapping two fields of the same type, such as productId and sort,
							// would compile but mix up the values.
							OrderItem item = new OrderItem(id, orderId, productId, sort, course, price, count, total, date, guestCode, status, comment, reason, isActive);
							items.add(item);
						}

						result = items;
					} finally {
						cursor.close();
					}

					return result;
				}
			});
		}

		@Override
		public Flowable<Integer> countOrderItems() {
			// COUNT takes no parameters, so the query is acquired with 0 arguments.
			final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM orderItems", 0);
			return RxRoom.createFlowable(this.database, new String[]{"orderItems"}, new Callable<Integer>() {
				@Override
				protected void finalize() {
					query.release();
				}

				@Override
				public Integer call() throws Exception {
					Cursor cursor = OrderItemDao_Impl.this.database.query(query);

					Integer count;
					try {
						// COUNT(*) always yields one non-null row. The null branch is reached only
						// if the cursor has no row or a NULL in column 0.
						if (cursor.moveToFirst() && !cursor.isNull(0)) {
							count = cursor.getInt(0);
						} else {
							count = null;
						}
					} finally {
						cursor.close();
					}

					return count;
				}
			});
		}

		@Override
		public Flowable<List<OrderItem>> getOrderItemsByOrderId(String orderId) {
			// The order id is the only argument. A null id binds NULL, which matches no row, so
			// the Flowable emits empty lists.
			final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM orderItems WHERE orderId =?", 1);
			if (orderId == null) {
				query.bindNull(1);
			} else {
				query.bindString(1, orderId);
			}

			return RxRoom.createFlowable(this.database, new String[]{"orderItems"}, new Callable<List<OrderItem>>() {
				@Override
				protected void finalize() {
					query.release();
				}

				@Override
				public List<OrderItem> call() throws Exception {
					Cursor cursor = OrderItemDao_Impl.this.database.query(query);

					// Apart from its variable names, the row mapping here is the same as in
					// getOrderItemsByOrderIds and must change in step with it.
					List result;
					try {
						int idIndex = cursor.getColumnIndexOrThrow("id");
						int orderIdIndex = cursor.getColumnIndexOrThrow("orderId");
						int productIdIndex = cursor.getColumnIndexOrThrow("productId");
						int sortIndex = cursor.getColumnIndexOrThrow("sort");
						int courseIndex = cursor.getColumnIndexOrThrow("course");
						int priceIndex = cursor.getColumnIndexOrThrow("price");
						int countIndex = cursor.getColumnIndexOrThrow("count");
						int totalIndex = cursor.getColumnIndexOrThrow("total");
						int dateIndex = cursor.getColumnIndexOrThrow("date");
						int guestCodeIndex = cursor.getColumnIndexOrThrow("guestCode");
						int statusIndex = cursor.getColumnIndexOrThrow("status");
						int commentIndex = cursor.getColumnIndexOrThrow("comment");
						int reasonIndex = cursor.getColumnIndexOrThrow("reason");
						int isActiveIndex = cursor.getColumnIndexOrThrow("isActive");
						ArrayList items = new ArrayList(cursor.getCount());

						while(true) {
							boolean hasNext = cursor.moveToNext();
							if (!hasNext) {
								break;
							}

							String id = cursor.getString(idIndex);
							String itemOrderId = cursor.getString(orderIdIndex);
							long productId = cursor.getLong(productIdIndex);
							long sort = cursor.getLong(sortIndex);
							int course = cursor.getInt(courseIndex);
							String decimalText = cursor.getString(priceIndex);
							BigDecimal price = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							decimalText = cursor.getString(countIndex);
							BigDecimal count = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							decimalText = cursor.getString(totalIndex);
							BigDecimal total = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							long date = cursor.getLong(dateIndex);
							int guestCode = cursor.getInt(guestCodeIndex);
							int statusValue = cursor.getInt(statusIndex);
							OrderItemStatus status = OrderItemDao_Impl.this.converters.orderItemStatusFromInt(statusValue);
							String comment = cursor.getString(commentIndex);
							String reason = cursor.getString(reasonIndex);
							boolean isActive;
							if (cursor.getInt(isActiveIndex) != 0) {
								isActive = true;
							} else {
								isActive = false;
							}

							OrderItem item = new OrderItem(id, itemOrderId, productId, sort, course, price, count, total, date, guestCode, status, comment, reason, isActive);
							items.add(item);
						}

						result = items;
					} finally {
						cursor.close();
					}

					return result;
				}
			});
		}

		@Override
		public Flowable<List<OrderItem>> getOrderItems(String orderId, int guestCode, long productId, OrderItemStatus[] statuses) {
			StringBuilder builder = StringUtil.newStringBuilder();
			// The three fixed placeholders come first: orderId at 1, productId at 2 and guestCode
			// at 3. This is not the order of the method's parameters, so the bindLong calls below
			// must keep this order.
			builder.append("SELECT * FROM orderItems WHERE orderId = ");
			builder.append("?");
			builder.append(" AND productId = ");
			builder.append("?");
			builder.append(" AND guestCode = ");
			builder.append("?");
			builder.append(" AND status IN (");
			int statusCount = statuses.length;
			StringUtil.appendPlaceholders(builder, statusCount);
			builder.append(")");
			String sql = builder.toString();
			// Three fixed arguments come before the statuses. With 2 statuses, 5 arguments are
			// needed and the statuses bind at 4 and 5.
			int argCount = statusCount + 3;
			final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
			if (orderId == null) {
				query.bindNull(1);
			} else {
				query.bindString(1, orderId);
			}

			query.bindLong(2, productId);
			query.bindLong(3, guestCode);
			// Status placeholders start at 4, just after the three fixed arguments.
			int index = 4;

			for(OrderItemStatus status : statuses) {
				query.bindLong(index, this.converters.orderItemStatusToInt(status));
				++index;
			}

			return RxRoom.createFlowable(this.database, new String[]{"orderItems"}, new Callable<List<OrderItem>>() {
				@Override
				protected void finalize() {
					query.release();
				}

				@Override
				public List<OrderItem> call() throws Exception {
					Cursor cursor = OrderItemDao_Impl.this.database.query(query);

					List result;
					try {
						int idIndex = cursor.getColumnIndexOrThrow("id");
						int orderIdIndex = cursor.getColumnIndexOrThrow("orderId");
						int productIdIndex = cursor.getColumnIndexOrThrow("productId");
						int sortIndex = cursor.getColumnIndexOrThrow("sort");
						int courseIndex = cursor.getColumnIndexOrThrow("course");
						int priceIndex = cursor.getColumnIndexOrThrow("price");
						int countIndex = cursor.getColumnIndexOrThrow("count");
						int totalIndex = cursor.getColumnIndexOrThrow("total");
						int dateIndex = cursor.getColumnIndexOrThrow("date");
						int guestCodeIndex = cursor.getColumnIndexOrThrow("guestCode");
						int statusIndex = cursor.getColumnIndexOrThrow("status");
						int commentIndex = cursor.getColumnIndexOrThrow("comment");
						int reasonIndex = cursor.getColumnIndexOrThrow("reason");
						int isActiveIndex = cursor.getColumnIndexOrThrow("isActive");
						ArrayList items = new ArrayList(cursor.getCount());

						while(true) {
							boolean hasNext = cursor.moveToNext();
							if (!hasNext) {
								break;
							}

							String id = cursor.getString(idIndex);
							String itemOrderId = cursor.getString(orderIdIndex);
							// The row's own values are held in itemProductId and itemGuestCode so
							// they do not shadow the method parameters that the enclosing scope
							// still uses.
							long itemProductId = cursor.getLong(productIdIndex);
							long sort = cursor.getLong(sortIndex);
							int course = cursor.getInt(courseIndex);
							String decimalText = cursor.getString(priceIndex);
							BigDecimal price = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							decimalText = cursor.getString(countIndex);
							BigDecimal count = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							decimalText = cursor.getString(totalIndex);
							BigDecimal total = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							long date = cursor.getLong(dateIndex);
							int itemGuestCode = cursor.getInt(guestCodeIndex);
							int statusValue = cursor.getInt(statusIndex);
							OrderItemStatus status = OrderItemDao_Impl.this.converters.orderItemStatusFromInt(statusValue);
							String comment = cursor.getString(commentIndex);
							String reason = cursor.getString(reasonIndex);
							boolean isActive;
							if (cursor.getInt(isActiveIndex) != 0) {
								isActive = true;
							} else {
								isActive = false;
							}

							OrderItem item = new OrderItem(id, itemOrderId, itemProductId, sort, course, price, count, total, date, itemGuestCode, status, comment, reason, isActive);
							items.add(item);
						}

						result = items;
					} finally {
						cursor.close();
					}

					return result;
				}
			});
		}

		@Override
		public Flowable<List<OrderItem>> getOrderItem(String id, boolean active) {
			// The query takes two arguments, the item id and the active flag, in that order.
			final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM orderItems WHERE id = ? AND isActive = ?", 2);
			if (id == null) {
				query.bindNull(1);
			} else {
				query.bindString(1, id);
			}

			long activeValue;
			// The flag becomes 1 or 0, the same values bind writes, so a true argument matches
			// only rows saved as active.
			if (active) {
				activeValue = 1L;
			} else {
				activeValue = 0L;
			}

			query.bindLong(2, activeValue);
			// A list is returned rather than a single item, so a missing row shows up as an empty
			// list, not as null or an error.
			return RxRoom.createFlowable(this.database, new String[]{"orderItems"}, new Callable<List<OrderItem>>() {
				@Override
				protected void finalize() {
					query.release();
				}

				@Override
				public List<OrderItem> call() throws Exception {
					// The cursor is read and closed the same way as in the other list queries.
					Cursor cursor = OrderItemDao_Impl.this.database.query(query);

					List result;
					try {
						int idIndex = cursor.getColumnIndexOrThrow("id");
						int orderIdIndex = cursor.getColumnIndexOrThrow("orderId");
						int productIdIndex = cursor.getColumnIndexOrThrow("productId");
						int sortIndex = cursor.getColumnIndexOrThrow("sort");
						int courseIndex = cursor.getColumnIndexOrThrow("course");
						int priceIndex = cursor.getColumnIndexOrThrow("price");
						int countIndex = cursor.getColumnIndexOrThrow("count");
						int totalIndex = cursor.getColumnIndexOrThrow("total");
						int dateIndex = cursor.getColumnIndexOrThrow("date");
						int guestCodeIndex = cursor.getColumnIndexOrThrow("guestCode");
						int statusIndex = cursor.getColumnIndexOrThrow("status");
						int commentIndex = cursor.getColumnIndexOrThrow("comment");
						int reasonIndex = cursor.getColumnIndexOrThrow("reason");
						int isActiveIndex = cursor.getColumnIndexOrThrow("isActive");
						ArrayList items = new ArrayList(cursor.getCount());

						while(true) {
							boolean hasNext = cursor.moveToNext();
							if (!hasNext) {
								break;
							}

							String itemId = cursor.getString(idIndex);
							String orderId = cursor.getString(orderIdIndex);
							long productId = cursor.getLong(productIdIndex);
							long sort = cursor.getLong(sortIndex);
							int course = cursor.getInt(courseIndex);
							String decimalText = cursor.getString(priceIndex);
							BigDecimal price = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							decimalText = cursor.getString(countIndex);
							BigDecimal count = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							decimalText = cursor.getString(totalIndex);
							BigDecimal total = OrderItemDao_Impl.this.converters.stringToBigDecimal(decimalText);
							long date = cursor.getLong(dateIndex);
							int guestCode = cursor.getInt(guestCodeIndex);
							int statusValue = cursor.getInt(statusIndex);
							OrderItemStatus status = OrderItemDao_Impl.this.converters.orderItemStatusFromInt(statusValue);
							String comment = cursor.getString(commentIndex);
							String reason = cursor.getString(reasonIndex);
							boolean isActive;
							if (cursor.getInt(isActiveIndex) != 0) {
								isActive = true;
							} else {
								isActive = false;
							}

							// The row's id is read into itemId so it does not shadow the id
							// parameter bound above.
							OrderItem item = new OrderItem(itemId, orderId, productId, sort, course, price, count, total, date, guestCode, status, comment, reason, isActive);
							items.add(item);
						}

						result = items;
					} finally {
						cursor.close();
					}

					return result;
				}
			});
		}

		@Override
		public int delete(String... ids) {
			// The IN list has one placeholder per argument, so the SQL text changes with the call.
			// For three ids it ends in "id in (?,?,?)".
			StringBuilder builder = StringUtil.newStringBuilder();
			builder.append("DELETE FROM orderItems WHERE id in (");
			StringUtil.appendPlaceholders(builder, ids.length);
			builder.append(")");
			String sql = builder.toString();
			// compileStatement makes a new statement on each call instead of using a shared one,
			// because the placeholder count varies.
			SupportSQLiteStatement statement = this.database.compileStatement(sql);
			int index = 1;

			// Ids bind at 1 through ids.length in the order given, and a null id binds NULL and
			// matches nothing.
			for(String id : ids) {
				if (id == null) {
					statement.bindNull(index);
				} else {
					statement.bindString(index, id);
				}

				++index;
			}

			// All arguments are bound before the transaction opens, so only the execution itself
			// is inside it.
			this.database.beginTransaction();

			int affected;
			try {
				// The count covers only rows that existed. Ids with no row add nothing, so
				// deleting "a" and "b" when only "a" is stored returns 1.
				affected = statement.executeUpdateDelete();
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}

			return affected;
		}
	}
