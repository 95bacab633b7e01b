/*
 * Room data-access interface for orderItems: reads item lists by item id, order id or order ids,
 * and narrows them by status, product and guest. Flowable reads re-emit after changes to the
 * table, while inserts and deletes run synchronously on the calling thread. Inserts replace rows
 * that share a primary key, and the delete methods return how many rows were removed.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus

@Dao
interface OrderItemDao {

    /**
     * Returns a list even though the query filters by id; the list is empty when the item is
     * missing or its active flag differs. isActive defaults to true for Kotlin callers.
     */
    @Query("SELECT * FROM orderItems WHERE id = :itemId AND isActive = :isActive")
    fun getOrderItem(itemId: String, isActive: Boolean = true): Flowable<List<OrderItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<OrderItem>)

    /**
     * Parameters bind by name, so their order can differ from the order in the SQL; all four
     * conditions must hold.
     */
    @Query("SELECT * FROM orderItems WHERE orderId = :orderId AND productId = :productId AND guestCode = :guestCode AND status IN (:statuses)")
    fun getOrderItems(
        orderId: String,
        guestCode: Int,
        productId: Long,
        statuses: Array<OrderItemStatus>
    ): Flowable<List<OrderItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: OrderItem)

    /**
     * Emits the number of rows in the orderItems table.
     */
    @Query("SELECT COUNT(*) FROM orderItems")
    fun countOrderItems(): Flowable<Int>

    /**
     * Returns the number of rows deleted, or 0 if the order had no items.
     */
    @Query("DELETE FROM orderItems WHERE orderId = :orderId")
    fun deleteOrderItemsByOrderId(orderId: String): Int

    /**
     * Unlike getOrderItemsByOrderIds, this query applies no status filter and returns items of
     * every status.
     */
    @Query("SELECT * FROM orderItems WHERE orderId =:orderId")
    fun getOrderItemsByOrderId(orderId: String): Flowable<List<OrderItem>>

    @Query("SELECT * FROM orderItems WHERE orderId IN (:orderIds) AND status IN (:statuses)")
    fun getOrderItemsByOrderIds(orderIds: Array<String>, statuses: Array<OrderItemStatus>): Flowable<List<OrderItem>>

    /**
     * Each vararg id becomes one bound value in the IN list; the result is the number of rows
     * actually deleted.
     */
    @Query("DELETE FROM orderItems WHERE id in (:itemId)")
    fun delete(vararg itemId: String): Int

    companion object
}
