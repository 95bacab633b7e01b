/*
 * Room data-access interface for the orders table, exposing reactive reads as RxJava Flowables and
 * blocking writes that return row ids. Reads filter rows by id, restaurant, order status and
 * delivery status, and re-emit whenever Room sees the table change. Inserts replace any row with
 * the same primary key.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus

@Dao
interface OrderDao {

    /**
     * Emits the matching order and emits again after each change to the table; when no row
     * matches, nothing is emitted.
     */
    @Query("SELECT * FROM orders WHERE id = :id")
    fun getOrder(id: String): Flowable<Order>

    /**
     * A row is returned only if its status is among the given statuses and its delivery status is
     * among the given delivery statuses.
     */
    @Query("SELECT * FROM orders WHERE status in (:status)AND deliveryStatus in (:deliveryStatuses)")
    fun getOrdersByStatus(status: Array<OrderStatus>, deliveryStatuses: Array<DeliveryStatus>): Flowable<List<Order>>

    /**
     * With REPLACE, an existing row with the same primary key is removed and the new one is
     * inserted; the new SQLite row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(order: Order): Long

    @Query("SELECT * FROM orders WHERE restaurantKey = :restaurantKey AND status in (:status)AND deliveryStatus in (:deliveryStatuses)")
    fun getRestaurantOrdersByStatus(
        restaurantKey: String,
        status: Array<OrderStatus>,
        deliveryStatuses: Array<DeliveryStatus>
    ): Flowable<List<Order>>

    /**
     * All three filters must match, so an order id whose status or delivery status is not listed
     * is left out.
     */
    @Query("SELECT * FROM orders WHERE id in (:ids) AND status in (:statuses) AND deliveryStatus in (:deliveryStatuses)")
    fun getOrdersByIds(ids: Array<String>, statuses: Array<OrderStatus>, deliveryStatuses: Array<DeliveryStatus>): Flowable<List<Order>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrders(order: List<Order>): List<Long>

    /**
     * Removes only the order row; its items are deleted separately through
     * OrderItemDao.deleteOrderItemsByOrderId.
     */
    @Query("DELETE FROM orders where id = :orderId")
    fun delete(orderId: String)

    companion object
}
