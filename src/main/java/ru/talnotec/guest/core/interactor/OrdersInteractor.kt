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
    fun observeCartEmpty(): Flowable<Boolean>

    /**
     * paymentType may be null; the recalculated order is emitted again whenever its inputs change.
     */
    fun observeCalculatedOrder(paymentType: String?): Flowable<CalculatedOrder>

    /**
     * Synchronous check of a total against the order it was computed for, with no stream involved.
     */
    fun veifyOrderTotal(order: Order, total: OrderTotal): Boolean

    fun observeOrderState(): Flowable<Boolean>

    /**
     * Defaults are useAmount true and an empty paymentType, so callers can omit both.
     */
    fun getOrderTotal(useAmount: Boolean = true, paymentType: String = ""): Flowable<OrderTotal>

    fun observeOrder(): Flowable<Order>

    fun observeOrders(): Flowable<List<Order>>

    fun observeOrderItems(): Flowable<List<OrderItem>>

    /**
     * vararg ids: passing none gives an empty array, not null.
     */
    fun observeItemSpecificities(vararg ids: String): Flowable<List<ItemSpecificity>>

    fun updateItemSpecificities(orderId: String, list: List<ItemSpecificity>): Completable

    /**
     * Takes a numeric order id, whereas removeOrder takes a string uuid; the two are not
     * interchangeable.
     */
    fun cancelOrderById(orderId: Long): Completable

    fun confirmOrder(requesterId: String): Completable

    fun payOrder(requesterId: String): Completable

    /**
     * Returns null when no specificity matches the brand and id pair.
     */
    fun findSpecificity(brand: String, id: Long): ItemSpecificity?

    fun getOrderItems(): Single<List<OrderItem>>

    fun getPaymentProcess(): Single<PaymentProcess>

    fun submitOrder(requesterId: String): Completable

    fun getOrderComparator(): Comparator<Order>

    /**
     * delData may be null; the three flags are passed through as given.
     */
    fun startPaymentProcess(delData: DeliveryData?, hasPromocode: Boolean, discountCard: Boolean, disconnectPhone: Boolean): Single<PaymentProcess>

    fun sendReviewWithPhotos(review: OrderReview, photos: List<Uri>): Completable

    fun submitCurrentOrder(): Completable

    fun clear(): Completable

    fun isOrderSent(): Boolean

    fun mapToProductItems(items: Flowable<List<Product>>): Flowable<List<ProductItem>>

    /**
     * paymentType may be null; the added item is emitted as a stream.
     */
    fun addOrderItem(paymentType: String?, orderItem: OrderItem): Flowable<OrderItem>

    fun removeOrder(uuid: String): Completable

    fun observeOrderItemsByIds(ids: Array<String>): Flowable<List<OrderItem>>

    fun getOrderNumber(): Single<String>

    /**
     * Replaces the amount and the full specificity list of an existing item.
     */
    fun updateOrderItem(
        orderItem: OrderItem,
        amount: BigDecimal,
        specificities: List<ItemSpecificity>,
    ): Completable

    fun checkOrderItemChanges(orderItem: OrderItem): Boolean

    /**
     * Builds an item in memory only; nothing here saves it.
     */
    fun makeOrderItem(product: Product, amount: BigDecimal): OrderItem

    fun saveOrderNote(requesterId: String, sourceText: String): Completable

    fun hasActiveOrder(): Boolean

    fun isCartEmpty(): Boolean

    /**
     * Same vararg rule: no ids means an empty array.
     */
    fun observeStopLists(vararg ids: Long): Flowable<List<StopList>>

    fun observeRequestTypes(): Flowable<List<RequestType>>
}
