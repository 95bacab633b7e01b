package ru.talnotec.guest.core.interactor

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Comparator
import ru.talnotec.guest.core.interactor.implementation.PaymentProcess
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.api.DeliveryData
import ru.talnotec.guest.core.model.talnotec.api.OrderReview
import ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderTotal
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.RequestType
import ru.talnotec.guest.core.model.talnotec.entity.StopList

/**
 * Cart and order operations; streams are Flowable, one-shot results Single, and side effects
 * Completable.
 */
interface OrdersInteractor {
    fun observeHasUnsentItems(): Flowable<Boolean>

    /**
     * The calculation stored for this order id; emitted again whenever it changes.
     */
    fun observeCalculatedOrder(orderId: String): Flowable<CalculatedOrder>

    /**
     * Synchronous check of a total against the order it was computed for, with no stream involved.
     */
    fun isConnectionRequired(order: Order, total: OrderTotal): Boolean

    fun observeOrderState(): Flowable<Boolean>

    /**
     * Defaults are useCurrentOrder true (the current order decides) and an empty orderId, so callers can
     * omit both.
     */
    fun observeOrderTotal(useCurrentOrder: Boolean = true, orderId: String = ""): Flowable<OrderTotal>

    fun observeOrder(): Flowable<Order>

    fun observeOrders(): Flowable<List<Order>>

    fun observeOrderItems(): Flowable<List<OrderItem>>

    /**
     * vararg ids: passing none gives an empty array, not null.
     */
    fun observeItemSpecificities(vararg ids: String): Flowable<List<ItemSpecificity>>

    fun saveItemSpecificities(itemId: String, list: List<ItemSpecificity>): Completable

    fun deleteItem(itemId: String): Completable

    fun increaseCount(itemId: String): Completable

    fun decreaseCount(itemId: String): Completable

    /**
     * Builds an item specificity in memory for the item and specificity ids; nothing is saved.
     */
    fun createSpecificity(itemId: String, specId: Long): ItemSpecificity

    fun confirmDeliveryOrder(): Single<List<OrderItem>>

    val paymentProcess: Single<PaymentProcess>

    fun connectOrder(rawData: String): Completable

    val orderComparator: Comparator<Order>

    /**
     * isDraft true sends a draft for calculation; otherwise the delivery order is placed.
     */
    fun startPaymentProcess(deliveryData: DeliveryData, isMobilePayment: Boolean, useBonuses: Boolean, isDraft: Boolean): Single<PaymentProcess>

    fun sendReviewWithPhotos(review: OrderReview, photos: List<Uri>): Completable

    fun submitCurrentOrder(): Completable

    fun clearOrder(): Completable

    val isOrderSendingAllowed: Boolean

    fun mapToProductItems(items: Flowable<List<Product>>): Flowable<List<ProductItem>>

    /**
     * The item is emitted as a stream, or defaultItem while no such item is stored.
     */
    fun getOrderItem(itemId: String, defaultItem: OrderItem): Flowable<OrderItem>

    fun requestService(requestTypeId: Long): Completable

    fun observeOrderItemsByIds(ids: Array<String>): Flowable<List<OrderItem>>

    val paymentFormUrl: Single<String>

    /**
     * Adds the item with the given amount and its full specificity list to the current order.
     */
    fun addOrderItem(
        orderItem: OrderItem,
        amount: BigDecimal,
        specificities: List<ItemSpecificity>,
    ): Completable

    fun isItemValid(orderItem: OrderItem): Boolean

    /**
     * Builds an item in memory only; nothing here saves it.
     */
    fun createOrderItem(product: Product, amount: BigDecimal): OrderItem

    fun saveOrderNote(itemId: String, comment: String): Completable

    fun isRestaurantOnlinePaymentAvailable(): Boolean

    val isUniqueTableOrder: Boolean

    /**
     * Same vararg rule: no ids means an empty array.
     */
    fun observeStopLists(vararg ids: Long): Flowable<List<StopList>>

    fun observeRequestTypes(): Flowable<List<RequestType>>
}
