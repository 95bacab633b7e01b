/*
 * Keeps the guest's open restaurant order and open delivery order in BehaviorSubjects fed from the
 * database. It picks one of them as the current order according to the ORDER_MODE setting, and
 * exposes its items, totals, stop-list rests and unsent state as Flowables. Items are created as
 * VIRTUAL (unsent), merged when product, guest code and active specificities match, and priced as
 * count times price plus specificities. Sending goes through the guest API: restaurant items are
 * posted, or sent together with a payment request for unique-table orders, while delivery orders
 * go through DeliveryOrderRequest with a delivery-price item added. The constructor starts the
 * subscriptions that keep the subjects in step with the database, so until the database emits,
 * each subject holds a freshly generated order that is not stored.
 */
package ru.talnotec.guest.core.interactor.implementation

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import ru.talnotec.guest.core.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.exception.ConnectOrderException
import ru.talnotec.guest.core.exception.SendOrderItemsException
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.api.AddForPaymentData
import ru.talnotec.guest.core.model.talnotec.api.AddItemsData
import ru.talnotec.guest.core.model.talnotec.api.DeliveryData
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.api.OrderData
import ru.talnotec.guest.core.model.talnotec.api.OrderReview
import ru.talnotec.guest.core.model.talnotec.api.PaymentRequestData
import ru.talnotec.guest.core.model.talnotec.api.ReviewData
import ru.talnotec.guest.core.model.talnotec.api.ServiceRequestData
import ru.talnotec.guest.core.model.talnotec.api.isFail
import ru.talnotec.guest.core.model.talnotec.api.model.ConnectOrderData
import ru.talnotec.guest.core.model.talnotec.api.prepareFilePart
import ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderTotal
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.RequestType
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.util.isExpired
import ru.talnotec.util.isMultipleOf
import ru.talnotec.util.isPositive
import ru.talnotec.util.isValidCount
import ru.talnotec.util.isZero
import ru.talnotec.util.nonNullValue
import ru.talnotec.util.nowMillis
import ru.talnotec.util.randomUuid
import ru.talnotec.util.roundUpToMultiple
import ru.talnotec.util.subscribeOnIo
import ru.talnotec.util.subscribeOnIoCompletable
import ru.talnotec.util.subscribeOnNewThread
import java.math.BigDecimal
import java.util.Comparator
import java.util.concurrent.TimeUnit

/**
 * Several streams, in init and in helpers, are subscribed without keeping their Disposable, so the
 * CheckResult lint is suppressed for the whole class.
 */
@SuppressLint("CheckResult")
internal class OrdersInteractorImpl(
        internal val context: Context,
        internal val prefs: PrefsContract,
        internal val talnotecApi: TalnotecApi,
        internal val database: GuestDatabase,
        internal val dispatcher: Dispatcher,
        val productsInteractor: ProductsInteractor,
        val restaurantsInteractor: RestaurantsInteractor
) : OrdersInteractor {

    override val orderComparator: Comparator<Order> = OrderDateDescComparator()
    /**
     * Sentinel that getItemWithProduct uses as the fallback when the product lookup yields
     * nothing; it is then compared against the result to raise a not-found error.
     */
    private val emptyProduct: Product = Product(id = 0L, isActive = false)

    /**
     * Holds the open IN_RESTAURANT order; observeActualOrders replaces it on every database
     * emission, with a new unstored order when none is stored.
     */
    private val restaurantOrderSubject: BehaviorSubject<Order> = BehaviorSubject.createDefault(getOrderRestaurant())
    private val deliveryOrderSubject: BehaviorSubject<Order> = BehaviorSubject.createDefault(createDeliveryOrder())
    /**
     * Mirrors whichever of the two subjects the order mode selects; its default is a separate
     * fresh order with its own UUID.
     */
    private val currentOrderSubject: BehaviorSubject<Order> = BehaviorSubject.createDefault(getOrderRestaurant())
    /**
     * True while the current order has VIRTUAL items; only observeSyncStatuses writes it.
     */
    private val orderSyncRequiredSubject = BehaviorSubject.createDefault(false)

    /**
     * These subscriptions run for the object's whole life; their disposables are dropped.
     */
    init {
        observeActualOrders()
        observeSyncStatuses()
        removeOverdueOrders()
    }

    // Removes new orders whose last activity is more than two hours old
    private fun removeOverdueOrders() {
        // Only NEW orders are candidates, i.e. drafts that were never sent, in either delivery
        // state.
        val orderStatus = arrayOf(OrderStatus.NEW)
        val deliveryStatus = arrayOf(DeliveryStatus.NEW_DELIVERY, DeliveryStatus.IN_RESTAURANT)
        database.orderDao().getOrdersByStatus(orderStatus, deliveryStatus)
                .flatMap { Flowable.fromIterable(it) }
                .flatMap { order ->
                    database.orderItemDao().getOrderItemsByOrderId(order.id)
                            .map { order to it }
                }
                .subscribe({ (order, orderItems) ->
                    // The last activity is the newest item's date, or the order's own date when it
                    // has no items; dates are millis, isExpired takes seconds.
                    val lastActivity = orderItems.maxByOrNull { it.date }?.date ?: order.date
                    if ((lastActivity / 1000).isExpired(7200L)) removeOrder(order.id)
                }, dispatcher::logError)
    }

    /**
     * Takes a single snapshot of the DAO stream, or an empty list if it completes without
     * emitting; callers pick firstOrNull from it.
     */
    private fun getOrderItem(itemId: String): Single<List<OrderItem>> = database
            .orderItemDao()
            .getOrderItem(itemId)
            .first(emptyList())

    override fun observeRequestTypes(): Flowable<List<RequestType>> =
            Flowable.combineLatest(
                    observeOrder(),
                    database.requestTypeDao().getRequestTypes(true),
                    BiFunction { order: Order, requestTypes: List<RequestType> ->
                        when {
                            // A delivery order, or a restaurant order with neither a code nor a
                            // table, gets no request types, so service requests are only offered
                            // for connected restaurant orders.
                            !isOrderOpen(order) -> emptyList()
                            else -> requestTypes
                        }
                    }
            )

    /**
     * Reads the restaurant order at subscription time, loads one snapshot of its VIRTUAL items and
     * picks one of three paths.
     */
    override val paymentProcess: Single<PaymentProcess> get() = Single
            .fromCallable { restaurantOrderSubject.nonNullValue }
            .flatMap { restaurantOrder -> database.orderItemDao().getOrderItemsByOrderIds(arrayOf(restaurantOrder.id), virtualItemStatuses).first(emptyList()).map { restaurantOrder to it } }
            .flatMap { (restaurantOrder, restaurantItems) ->
                when {
                    // A unique-table order must have items; they are sent with a payment request
                    // and the result carries the payment form URL.
                    hasUniqueTable(restaurantOrder) -> {
                        if (restaurantItems.isEmpty()) throw SendOrderItemsException(context.getString(R.string.error_no_order_items))
                        sendWithPayment(restaurantOrder, restaurantItems)
                    }
                    // Nothing unsent on a normal order: completes without calling the API.
                    restaurantItems.isEmpty() -> Single.just(PaymentProcess())
                    else -> sendItemsInternal(restaurantOrder.id, restaurantItems)
                            .map { PaymentProcess() }
                }
            }
            .doOnError {
                // Only send failures on a unique-table order detach the table; the subject is read
                // again here, so it is the order current at error time that is changed.
                if (it is SendOrderItemsException) {
                    val restaurantOrder = restaurantOrderSubject.nonNullValue
                    if (hasUniqueTable(restaurantOrder)) clearOrderItems(restaurantOrder)
                }
            }

    override fun isRestaurantOnlinePaymentAvailable(): Boolean = prefs.session.isNonDeliveryMerchantAvailable

    /**
     * Marks every VIRTUAL item of the delivery order POSTED and the order UNPAYED/POSTED, all
     * inside doOnSuccess on the subscriber's thread. Once stored, the order no longer matches the
     * delivery statuses observeActualOrders queries, so that query's next emission falls back to a
     * new delivery order.
     */
    override fun confirmDeliveryOrder(): Single<List<OrderItem>> {
        val deliveryOrder = deliveryOrderSubject.nonNullValue
        return database
                .orderItemDao()
                .getOrderItemsByOrderIds(arrayOf(deliveryOrder.id), virtualItemStatuses)
                .first(emptyList())
                .doOnSuccess { items ->
                    items.forEach { it.status = OrderItemStatus.POSTED }
                    database.orderItemDao().insert(items)
                    deliveryOrder.status = OrderStatus.UNPAYED
                    deliveryOrder.deliveryStatus = DeliveryStatus.POSTED
                    database.orderDao().insert(deliveryOrder)
                }
    }

    /**
     * LATEST backpressure: a slow consumer skips to the newest order.
     */
    override fun observeOrder(): Flowable<Order> = currentOrderSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Asks the API for a payment form for the current order, whether it is the restaurant or the
     * delivery one.
     */
    override val paymentFormUrl: Single<String> get() =
            talnotecApi.guestApi
                .paymentRequest(
                    PaymentRequestData(
                        deviceId = prefs.device.deviceId,
                        restaurantKey = prefs.connection.restaurantKey,
                        orderId = currentOrderSubject.nonNullValue.id)
                )
                .subscribeOnIo()
                .map { it.formUrl }

    /**
     * Emits true while the current order is neither PAYED nor marked prepaid.
     */
    override fun observeOrderState(): Flowable<Boolean> = observeOrder().map { it.status != OrderStatus.PAYED && !it.isPrepaid }

    /**
     * Every restaurant order is marked prepaid; only a unique-table order is also set to PAYED.
     */
    override fun submitCurrentOrder(): Completable = Single.fromCallable {
        val restaurantOrder = restaurantOrderSubject.nonNullValue
        if (hasUniqueTable(restaurantOrder)) restaurantOrder.status = OrderStatus.PAYED
        restaurantOrder.isPrepaid = true
        database.orderDao().insert(restaurantOrder)
        restaurantOrder
    }.flatMapCompletable { order ->
        if (hasUniqueTable(order)) {
            // take(1) limits this to one snapshot; without it ignoreElements would wait for a
            // completion that an observing query may never send. The VIRTUAL items are then stored
            // as POSTED.
            database.orderItemDao()
                    .getOrderItemsByOrderIds(arrayOf(order.id), virtualItemStatuses)
                    .take(1)
                    .map { items ->
                        items.forEach { it.status = OrderItemStatus.POSTED }
                        database.orderItemDao().insert(items)
                    }
                    .ignoreElements()
        } else Completable.complete()
    }.subscribeOnIoCompletable()

    /**
     * Only unique-table orders are touched: the table link is dropped and the order saved.
     */
    override fun clearOrder(): Completable = Completable.fromCallable {
        val restaurantOrder = restaurantOrderSubject.nonNullValue
        if (hasUniqueTable(restaurantOrder)) {
            clearOrderItems(restaurantOrder)
            database.orderDao().insert(restaurantOrder)
        }
    }.subscribeOnIoCompletable()

    override val isOrderSendingAllowed: Boolean get() = !prefs.session.isOrderSendingBlocked

    /**
     * Being a BehaviorSubject, a new subscriber immediately receives the current flag.
     */
    override fun observeHasUnsentItems(): Flowable<Boolean> = orderSyncRequiredSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()

    /**
     * False when the subject has no value yet or the current order is a delivery.
     */
    override val isUniqueTableOrder: Boolean get() = currentOrderSubject.value?.run {
        !isDeliveryOrder(this) && hasUniqueTable(this)
    } ?: false

    /**
     * NEW is not in the list, so drafts that were never sent are left out; both arrays are passed
     * to the DAO as filters.
     */
    override fun observeOrders(): Flowable<List<Order>> {
        val statuses = arrayOf(
                OrderStatus.UNPAYED,
                OrderStatus.PAYED,
                OrderStatus.PRE_CHECK
        )
        val tables = arrayOf(
                DeliveryStatus.IN_RESTAURANT,
                DeliveryStatus.POSTED,
                DeliveryStatus.COOKING,
                DeliveryStatus.READY,
                DeliveryStatus.SENT,
                DeliveryStatus.REJECT_REQUESTED,
                DeliveryStatus.REJECT_CONFIRMED,
                DeliveryStatus.DELIVERED
        )
        return database
                .orderDao()
                .getOrdersByStatus(statuses, tables)
    }

    /**
     * Re-queries the current order's items when the order changes or when the specificity or item
     * counts change. The 100 ms debounce folds bursts, such as an item and its specificities
     * written together, into one query, and switchMapSingle drops a query that is overtaken. The
     * statuses include CANCELED.
     */
    override fun observeOrderItems(): Flowable<List<OrderItem>> =
            Flowable.combineLatest(
                    currentOrderSubject.toFlowable(BackpressureStrategy.LATEST),
                    database.itemSpecificityDao().observeCount(),
                    database.orderItemDao().countOrderItems(),
                    Function3 { currentOrder: Order, _: Int, _: Int -> currentOrder.id }
            )
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .switchMapSingle { orderId -> database.orderItemDao().getOrderItemsByOrderIds(arrayOf(orderId), activeItemStatuses).first(emptyList()) }
                    .subscribeOnNewThread()

    /**
     * Used by observeOrderTotal together with observeDeliveryTotal.
     */
    fun observeRestaurantOrderTotal(): Flowable<OrderTotal> = observeTotal(restaurantOrderSubject)

    fun observeDeliveryTotal(): Flowable<OrderTotal> = observeTotal(deliveryOrderSubject)

    fun getOrderFlowable(id: String): Flowable<Order> = database.orderDao().getOrder(id)

    /**
     * Sets count × price only; recalcItemTotal adds the specificities later.
     */
    private fun updateTotal(orderItem: OrderItem) {
        orderItem.total = calculateItemTotal(orderItem)
    }

    /**
     * A new unsent order has a fresh UUID and isStored false. addOrderItemInternal relies on that
     * flag to insert the order before its first item.
     */
    private fun createDeliveryOrder(): Order {
        val order = Order(
                id = randomUuid(),
                status = OrderStatus.NEW,
                date = nowMillis(),
                deliveryStatus = DeliveryStatus.NEW_DELIVERY,
                restaurantKey = prefs.connection.restaurantKey.toString()
        )
        order.isStored = false
        return order
    }

    /**
     * Same as createDeliveryOrder but with IN_RESTAURANT status; the restaurant key is taken from
     * prefs when the order is created.
     */
    private fun getOrderRestaurant(): Order {
        val order = Order(
                id = randomUuid(),
                status = OrderStatus.NEW,
                date = nowMillis(),
                deliveryStatus = DeliveryStatus.IN_RESTAURANT,
                restaurantKey = prefs.connection.restaurantKey.toString()
        )
        order.isStored = false
        return order
    }

    private fun observeActualOrders() {
        // startWith(0L) runs the first query without waiting for a key change, and switchMap
        // restarts the query for each new RESTAURANT_KEY.
        prefs.connection.observeValue("RESTAURANT_KEY")
                .startWith(0L)
                .map { prefs.connection.restaurantKey.toString() }
                .switchMap { restaurantKey ->
                    database.orderDao().getRestaurantOrdersByStatus(
                            restaurantKey,
                            arrayOf(OrderStatus.NEW, OrderStatus.UNPAYED, OrderStatus.PRE_CHECK),
                            arrayOf(DeliveryStatus.NEW_DELIVERY, DeliveryStatus.IN_RESTAURANT)
                    )
                }
                .map { orders -> orders.associateBy { it.deliveryStatus } }
                .subscribe { actualOrders ->
                    restaurantOrderSubject.onNext(actualOrders[DeliveryStatus.IN_RESTAURANT] ?: getOrderRestaurant())
                    // associateBy keeps the last order per delivery status when several match. A
                    // missing kind gets a new order with a new UUID on each emission, so until it
                    // is stored its id changes every time the query emits.
                    deliveryOrderSubject.onNext(actualOrders[DeliveryStatus.NEW_DELIVERY] ?: createDeliveryOrder())
                }
        // startWith(0L) lets combineLatest emit before the mode is first changed. Any mode other
        // than RESTAURANT selects the delivery order. The combiner pushes to currentOrderSubject
        // as a side effect, and subscribe() has no consumer.
        Flowable.combineLatest(
                restaurantOrderSubject.toFlowable(BackpressureStrategy.LATEST),
                deliveryOrderSubject.toFlowable(BackpressureStrategy.LATEST),
                prefs.session.observe("ORDER_MODE").startWith(0L),
                Function3 { restOrder: Order, deliveryOrder: Order, _: Long ->
                    val order = if (prefs.session.orderMode != OrderMode.RESTAURANT) deliveryOrder else restOrder
                    currentOrderSubject.onNext(order)
                    order
                }
        ).subscribe()
    }

    /**
     * Re-checks whenever the current order or the total item count changes; distinctUntilChanged
     * keeps repeated flags from reaching the subject.
     */
    private fun observeSyncStatuses() {
        Flowable.combineLatest(
                currentOrderSubject.toFlowable(BackpressureStrategy.LATEST),
                database.orderItemDao().countOrderItems(),
                BiFunction { order: Order, _: Int -> order }
        )
                .switchMapSingle { order ->
                    database.orderItemDao()
                            .getOrderItemsByOrderIds(arrayOf(order.id), virtualItemStatuses)
                            .first(emptyList())
                            .map { it.isNotEmpty() }
                }
                .distinctUntilChanged()
                .subscribe { orderSyncRequiredSubject.onNext(it) }
    }

    private fun setItemCount(orderItem: OrderItem, count: BigDecimal) {
        orderItem.count = count
        updateTotal(orderItem)
    }

    /**
     * Handles a digits-only code as a table id. An unknown table raises ConnectOrderException;
     * otherwise the table id is stored on the current order, which must already have a value.
     */
    private fun connectTable(tableId: String): Completable = database
            .tableDao()
            .getTables(tableId)
            .subscribeOnIo()
            .map { tables ->
                if (tables.isEmpty()) throw ConnectOrderException(context.getString(R.string.error_table_not_found))
                tables.first()
            }
            .map { table ->
                val order = currentOrderSubject.value!!
                order.uniqueTableId = table.id
                database.orderDao().insert(order)
            }
            .toCompletable()

    private fun deleteItemSpecificities(itemId: String) {
        database.itemSpecificityDao().deleteByItemId(itemId)
    }

    /**
     * Subtracts one multiplicity step. For example, with multiplicity 0.5, a count of 1.0 becomes
     * 0.5 and the item is saved; a count of 0.5 becomes 0 and the item is deleted.
     */
    override fun decreaseCount(itemId: String): Completable = getItemWithProduct(itemId)
            .doOnSuccess { (orderItem, product) -> changeItemCount(orderItem, product.multiplicity.negate()) }
            .toCompletable()
            .subscribeOnIoCompletable()

    /**
     * Only the step itself is checked against the stop-list rest. If the rest is too small, the
     * stream completes without changing anything and without raising an error.
     */
    override fun increaseCount(itemId: String): Completable = getItemWithProduct(itemId)
            .flatMap { (orderItem, product) ->
                val multiplicity = product.multiplicity
                isRestEnough(orderItem.productId, multiplicity)
                        .doOnSuccess { isRestEnough -> if (isRestEnough) changeItemCount(orderItem, multiplicity) }
            }
            .toCompletable()
            .subscribeOnIoCompletable()

    override fun observeCalculatedOrder(id: String): Flowable<CalculatedOrder> = database
            .calculatedOrderDao()
            .getCalculatedOrder(id)
            .subscribeOnNewThread()

    /**
     * The count is clamped at zero first, so a drop to or below zero deletes the item.
     */
    private fun changeItemCount(orderItem: OrderItem, delta: BigDecimal) {
        addToItemCount(orderItem, delta)
        updateOrDeleteItem(orderItem)
    }

    /**
     * For example, count 2.5 at price 120 gives 300.0.
     */
    private fun calculateItemTotal(orderItem: OrderItem): BigDecimal = orderItem.count * orderItem.price

    // Keeps an item with a positive count, otherwise deletes it
    private fun updateOrDeleteItem(orderItem: OrderItem) {
        // The recalculation is fire-and-forget on the IO scheduler, while deletion runs
        // synchronously on the caller's thread.
        if (orderItem.count.isPositive) recalcItemTotal(orderItem).subscribe()
        else deleteOrderItem(orderItem.id)
    }

    /**
     * For example, price 100, count 2 and specificities worth 15 per unit give 200 + 15 × 2 = 230;
     * this overwrites the count × price value set by updateTotal.
     */
    private fun recalcItemTotal(orderItem: OrderItem): Completable = getItemSpecificitiesTotal(orderItem.id)
            .map { specificitiesTotal ->
                orderItem.total = calculateItemTotal(orderItem) + specificitiesTotal * orderItem.count
                database.orderItemDao().insert(orderItem)
            }
            .subscribeOnIo()
            .toCompletable()

    /**
     * Sums price × count over the item's active specificities, taking one snapshot. For example,
     * specificities of 10 × 1 and 5 × 2 give 20; none gives zero.
     */
    private fun getItemSpecificitiesTotal(itemId: String): Single<BigDecimal> = database
            .itemSpecificityDao()
            .observeActiveByItemId(itemId)
            .first(emptyList())
            .map { specifs -> specifs.fold(BigDecimal.ZERO) { total, it -> total + it.price * it.count.toBigDecimal() } }

    /**
     * An order not yet stored is inserted first and cannot contain a matching item, so the merge
     * lookup is skipped for it.
     */
    private fun addOrderItemInternal(orderItem: OrderItem, count: BigDecimal, specifs: List<ItemSpecificity>): Completable = Completable.fromCallable {
        val order = currentOrderSubject.nonNullValue
        val sameItem: OrderItem? = if (!order.isStored) {
            database.orderDao().insert(order)
            null
        } else findSameItem(order.id, orderItem, specifs)
        // The order details are logged before the item is saved, so a later write failure does not
        // undo the log.
        dispatcher.logOrderDetails(
                isDeliveryOrder(currentOrderSubject.nonNullValue),
                orderItem.price,
                orderItem.productId.toString(),
                currentOrderSubject.nonNullValue.id
        )
        // A match with the same guest code, product and active specificities gets the new count
        // added, e.g. 2 + 1 = 3. Otherwise the specificities are saved asynchronously and the item
        // is attached to the order and saved.
        if (sameItem != null) {
            changeItemCount(sameItem, count)
        } else {
            saveItemSpecificitiesInternal(orderItem.id, specifs).subscribe()
            orderItem.orderId = order.id
            setItemCountAndSave(orderItem, count)
        }
    }.subscribeOnIoCompletable()

    /**
     * Items and their specificities go first, then the order row.
     */
    private fun removeOrder(orderId: String) {
        deleteOrderItems(orderId)
        database.orderDao().delete(orderId)
    }

    /**
     * Specificities are removed before the item, so none are left referring to a deleted item.
     */
    private fun deleteOrderItem(itemId: String) {
        deleteItemSpecificities(itemId)
        database.orderItemDao().delete(itemId)
    }

    /**
     * Fails with NoSuchElementException if the item or its product is missing; toSingle supplies
     * the sentinel, which the doOnSuccess check then turns into that error.
     */
    private fun getItemWithProduct(itemId: String): Single<Pair<OrderItem, Product>> = getOrderItem(itemId)
            .map { it.firstOrNull() ?: throw NoSuchElementException(context.getString(R.string.error_order_item_not_found)) }
            .flatMap { orderItem ->
                database.menuDao()
                        .getProduct(orderItem.productId)
                        .map { orderItem to it }
                        .toSingle(orderItem to emptyProduct)
            }
            .doOnSuccess { (orderItem, product) ->
                if (product == emptyProduct) throw NoSuchElementException(context.getString(R.string.error_product_not_found, orderItem.productId))
            }

    /**
     * Builds a canonical key from active specificities sorted by specId, so input order and
     * inactive entries do not matter. For example, (7, count 1) and (3, count 2) give "3:2;7:1".
     */
    private fun getSpecifsHash(specifs: List<ItemSpecificity>): String = specifs
            .asSequence()
            .filter { it.isActive }
            .sortedBy { it.specId }
            .joinToString(";") { "${it.specId}:${it.count}" }

    /**
     * Zero means no table is linked.
     */
    private fun hasUniqueTable(order: Order): Boolean = order.uniqueTableId != 0L

    /**
     * Loads the active specificities of all items in one query and sends them with the items. A
     * failed response throws; on success the same item objects are stored as POSTED. Emits the
     * response paired with the sent data.
     */
    private fun sendItemsInternal(orderId: String, items: List<OrderItem>) = database
            .itemSpecificityDao()
            .observeActiveByItemIds(*items.map { it.id }.toTypedArray())
            .firstOrError()
            .flatMap { specifs ->
                val data = AddItemsData(prefs.device.deviceId, prefs.connection.restaurantKey, orderId, items, specifs)
                talnotecApi.guestApi.addItems(data).map { it to data }
            }
            .doOnSuccess { (response, data) ->
                if (response.isFail()) throw SendOrderItemsException(response.resultInfo)
                val sentItems = data.items
                sentItems.forEach { it.status = OrderItemStatus.POSTED }
                database.orderItemDao().insert(sentItems)
            }

    /**
     * Only detaches the table: it sets uniqueTableId to 0 and saves the order, leaving its items
     * untouched.
     */
    private fun clearOrderItems(order: Order) {
        order.uniqueTableId = 0L
        database.orderDao().insert(order)
    }

    /**
     * blockingFirst blocks the calling thread until the DAO emits; each item's specificities are
     * removed before all items of the order are deleted.
     */
    internal fun deleteOrderItems(orderId: String) {
        database.orderItemDao().getOrderItemsByOrderId(orderId).blockingFirst().forEach { deleteItemSpecificities(it.id) }
        database.orderItemDao().deleteOrderItemsByOrderId(orderId)
    }

    /**
     * An empty cart has no delivery charge. Otherwise the first price band containing the products
     * total applies, and zero is charged when no band matches. For example, with bands 0–999 at
     * 200 and 1000–0 at 0, a total of 800 costs 200 and 1500 costs 0.
     */
    private fun calculateDeliveryTotal(items: List<OrderItem>, deliveryPrices: List<Product>): OrderTotal {
        val productsTotal = sumItemTotals(items)
        val deliveryTotal = if (items.isEmpty()) BigDecimal.ZERO
        else findDeliveryPrice(deliveryPrices, productsTotal)?.price ?: BigDecimal.ZERO
        return OrderTotal(productsTotal, deliveryTotal, items.count { it.status == OrderItemStatus.VIRTUAL })
    }

    /**
     * Every status other than IN_RESTAURANT counts as delivery, including POSTED, COOKING and
     * DELIVERED.
     */
    fun isDeliveryOrder(order: Order): Boolean = order.deliveryStatus != DeliveryStatus.IN_RESTAURANT

    // A zero upper bound means the range has no upper limit when open ends are allowed
    private fun isInRange(value: BigDecimal, from: BigDecimal, to: BigDecimal, isOpenEndAllowed: Boolean = true): Boolean =
            if (isOpenEndAllowed) !(value < from || !to.isZero && value > to)
            else !(value < from || value > to)

    /**
     * A negative result is clamped to zero; for example, 1 plus a delta of −2 becomes 0.
     */
    private fun addToItemCount(orderItem: OrderItem, delta: BigDecimal) {
        val count = (orderItem.count + delta).takeIf { it.isPositive } ?: BigDecimal.ZERO
        orderItem.count = count
        updateTotal(orderItem)
    }

    override fun createSpecificity(itemId: String, specId: Long): ItemSpecificity = ItemSpecificity(itemId, specId)

    /**
     * A count that fails isValidCount or is not a multiple of the product's multiplicity is
     * discarded and replaced by the value derived from the multiplicity, not adjusted from the
     * requested count.
     */
    override fun createOrderItem(product: Product, initialCount: BigDecimal): OrderItem {
        var count = initialCount
        if (!count.isValidCount() || !count.isMultipleOf(product.multiplicity)) count = product.multiplicity.roundUpToMultiple(BigDecimal.ONE)
        val orderItem = OrderItem(
                id = randomUuid(),
                productId = product.id,
                date = nowMillis(),
                price = product.price,
                count = count,
                status = OrderItemStatus.VIRTUAL
        )
        // The starting total is count × price; specificities are added when the item is saved.
        updateTotal(orderItem)
        return orderItem
    }

    /**
     * Saving goes through updateOrDeleteItem, so a zero count deletes the item instead of storing
     * it.
     */
    private fun setItemCountAndSave(orderItem: OrderItem, count: BigDecimal) {
        setItemCount(orderItem, count)
        updateOrDeleteItem(orderItem)
    }

    /**
     * Replaces every specificity of the item. The passed objects are modified in place to point at
     * the item and be active, then inserted.
     */
    private fun saveItemSpecificitiesInternal(itemId: String, specifs: List<ItemSpecificity>): Completable = Completable.fromCallable {
        deleteItemSpecificities(itemId)
        specifs.forEach {
            it.itemId = itemId
            it.isActive = true
        }
        database.itemSpecificityDao().insert(specifs)
    }.subscribeOnIoCompletable()

    /**
     * A digits-only code is treated as a table id; anything else is parsed as ConnectOrderData,
     * given this device and restaurant, and sent to the server.
     */
    override fun connectOrder(rawData: String): Completable = when {
        TextUtils.isDigitsOnly(rawData) -> connectTable(rawData)
        else -> {
            val data = ConnectOrderData.parse(rawData)
            data.deviceId = prefs.device.deviceId
            data.restaurantKey = prefs.connection.restaurantKey
            connectRemoteOrderData(data)
        }
    }

    /**
     * The full requested count is checked against the stop list; when the rest is too short, the
     * stream completes without adding the item.
     */
    override fun addOrderItem(orderItem: OrderItem, itemCount: BigDecimal, specifs: List<ItemSpecificity>): Completable =
            isRestEnough(orderItem.productId, itemCount)
                    .flatMapCompletable { isRestEnough ->
                        if (isRestEnough) addOrderItemInternal(orderItem, itemCount, specifs) else Completable.complete()
                    }
                    .subscribeOnIoCompletable()

    /**
     * Moves every item of the old order, whatever its status, to the new id and stores the items.
     */
    private fun moveOrderItems(oldOrderId: String, newOrderId: String): Single<List<OrderItem>> = database
            .orderItemDao()
            .getOrderItemsByOrderId(oldOrderId)
            .first(emptyList())
            .map { items -> items.onEach { it.orderId = newOrderId } }
            .doOnSuccess { database.orderItemDao().insert(it) }

    /**
     * Runs blocking queries on the caller's thread. It returns the first VIRTUAL item with the
     * same guest code and product whose active specificities hash equally; blockingFirst(false)
     * treats a missing emission as no match.
     */
    private fun findSameItem(orderId: String, orderItem: OrderItem, specifs: List<ItemSpecificity>): OrderItem? = database
            .orderItemDao()
            .getOrderItems(orderId, orderItem.guestCode, orderItem.productId, cartItemStatuses)
            .blockingFirst()
            .firstOrNull { item ->
                database.itemSpecificityDao()
                        .observeActiveByItemId(item.id)
                        .map { areSpecifsEqual(specifs, it) }
                        .blockingFirst(false)
            }

    /**
     * Writes the version onto the current delivery order and emits whatever insert returns.
     */
    private fun saveDraftVersion(version: Long): Single<Long> {
        return Single.fromCallable {
            val order = deliveryOrderSubject.nonNullValue
            order.draftVersion = version
            database.orderDao().insert(order)
        }.subscribeOnIo()
    }

    /**
     * Only items that have been sent and are not cancelled: statuses from POSTED onward, without
     * VIRTUAL and CANCELED.
     */
    override fun observeOrderItemsByIds(orderIds: Array<String>): Flowable<List<OrderItem>> {
        val statuses = arrayOf(
                OrderItemStatus.POSTED,
                OrderItemStatus.TRAKTIR,
                OrderItemStatus.IN_PROGRESS,
                OrderItemStatus.MARK_PRINTED,
                OrderItemStatus.COOKED,
                OrderItemStatus.GIVEN
        )
        return database.orderItemDao()
                .getOrderItemsByOrderIds(orderIds, statuses)
    }

    private fun areSpecifsEqual(specifs: List<ItemSpecificity>, otherSpecifs: List<ItemSpecificity>): Boolean =
            getSpecifsHash(specifs) == getSpecifsHash(otherSpecifs)

    /**
     * Both totals are always computed; the chosen order decides which one is emitted, and nothing
     * is emitted until all three streams have produced a value.
     */
    override fun observeOrderTotal(useCurrentOrder: Boolean, orderId: String): Flowable<OrderTotal> =
            Flowable.combineLatest(
                    observeRestaurantOrderTotal(),
                    observeDeliveryTotal(),
                    if (useCurrentOrder) observeOrder() else getOrderFlowable(orderId),
                    Function3 { restaurantTotal: OrderTotal, deliveryTotal: OrderTotal, order: Order ->
                        if (isDeliveryOrder(order)) deliveryTotal
                        else restaurantTotal
                    }
            )

    /**
     * Delivery orders are never open; a restaurant order is open once it has a code or a table.
     */
    private fun isOrderOpen(order: Order): Boolean =
            !isDeliveryOrder(order) && (order.code != "0" || order.uniqueTableId != 0L)

    /**
     * For each order value, re-sums its items in totalItemStatuses (which excludes CANCELED)
     * whenever that list changes.
     */
    private fun observeTotal(subject: BehaviorSubject<Order>): Flowable<OrderTotal> = subject
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOnNewThread()
            .switchMap { order ->
                database.orderItemDao()
                        .getOrderItemsByOrderIds(arrayOf(order.id), totalItemStatuses)
                        .switchMapSingle { items ->
                            if (isDeliveryOrder(order)) {
                                // Delivery totals also look up the price band for one snapshot of
                                // the delivery prices.
                                database.menuDao()
                                        .getDeliveryPrices()
                                        .first(emptyList())
                                        .map { calculateDeliveryTotal(items, it) }
                            } else {
                                // Restaurant orders carry no delivery charge; only VIRTUAL items
                                // count as unsent.
                                Single.just(OrderTotal(sumItemTotals(items), unsentItemsCount = items.count { it.status == OrderItemStatus.VIRTUAL }))
                            }
                        }
            }

    override fun observeItemSpecificities(vararg itemIds: String): Flowable<List<ItemSpecificity>> = database
            .itemSpecificityDao()
            .observeActiveByItemIds(*itemIds)
            .subscribeOnNewThread()

    /**
     * A product with no stop-list entry, or a stream that completes empty, counts as enough. For
     * example, with a rest of 3, a count of 2 passes and 4 does not.
     */
    private fun isRestEnough(productId: Long, count: BigDecimal): Single<Boolean> = observeStopLists(productId)
            .map { stopLists -> stopLists.firstOrNull { it.productId == productId }?.let { count <= it.rest } ?: true }
            .first(true)

    /**
     * Removes only the item row; its specificities and totals are not touched.
     */
    override fun deleteItem(itemId: String): Completable =
            Completable.fromCallable {
                database.orderItemDao().delete(itemId)
            }.subscribeOnIoCompletable()

    /**
     * Keeps emitting defaultItem for as long as no stored item has this id.
     */
    override fun getOrderItem(itemId: String, defaultItem: OrderItem): Flowable<OrderItem> = database
            .orderItemDao()
            .getOrderItem(itemId)
            .map { items -> items.firstOrNull() ?: defaultItem }
            .subscribeOnNewThread()

    /**
     * Replaces the specificities first, then recomputes the stored item's total if the item
     * exists.
     */
    override fun saveItemSpecificities(itemId: String, specifs: List<ItemSpecificity>): Completable =
            saveItemSpecificitiesInternal(itemId, specifs)
                    .andThen(getOrderItem(itemId).flatMapCompletable { items ->
                        items.firstOrNull()?.let { recalcItemTotal(it) } ?: Completable.complete()
                    })

    /**
     * On success the server's order id replaces the local one: the order is stored under the new
     * id, the old row is deleted and the items are moved, in that order.
     */
    private fun connectRemoteOrderData(data: ConnectOrderData): Completable = talnotecApi.guestApi
            .connectOrder(data)
            .subscribeOnIo()
            .flatMap { response ->
                if (response.isFail()) throw ConnectOrderException(response.resultInfo)
                val order = currentOrderSubject.value!!
                val oldOrderId = order.id
                val newOrderId = response.orderId
                // A NEW draft becomes UNPAYED once it is connected; any other status is kept.
                if (order.status == OrderStatus.NEW) order.status = OrderStatus.UNPAYED
                order.id = response.orderId
                val orderCode = data.orderId
                // "0" stands for "no code". isOrderOpen and isConnectionRequired test for this value.
                order.code = if (orderCode.isNullOrEmpty()) "0" else orderCode
                database.orderDao().insert(order)
                database.orderDao().delete(oldOrderId)
                moveOrderItems(oldOrderId, newOrderId)
            }
            .toCompletable()

    /**
     * Works on the delivery order as it is when this is called.
     */
    override fun startPaymentProcess(deliveryData: DeliveryData, isMobilePayment: Boolean, useBonuses: Boolean, isDraft: Boolean): Single<PaymentProcess> {
        val deliveryOrder = deliveryOrderSubject.nonNullValue
        val orderId = deliveryOrder.id

        // A draft first gets its version raised by one and stored, before any items are read.
        val saveDraft: Single<out Any> = if (isDraft) {
            deliveryOrder.draftVersion = deliveryOrder.draftVersion + 1L
            saveDraftVersion(deliveryOrder.draftVersion)
        } else Single.just(Unit)
        // Takes one snapshot of the VIRTUAL items; an empty cart fails with
        // SendOrderItemsException.
        return saveDraft
                .flatMapPublisher { database.orderItemDao().getOrderItemsByOrderIds(arrayOf(orderId), virtualItemStatuses) }
                .firstOrError()
                .flatMap { items ->
                    if (items.isEmpty()) throw SendOrderItemsException(context.getString(R.string.error_sending_no_items))
                    database.menuDao()
                            .getDeliveryPrices()
                            .first(emptyList())
                            .map { items to it }
                }
                .flatMap { (items, deliveryPrices) ->
                    val deliveryPrice = findDeliveryPrice(deliveryPrices, sumItemTotals(items))
                    val newItems = if (deliveryPrice != null) {
                        val deliveryItem = createOrderItem(deliveryPrice, BigDecimal.ONE)
                        deliveryItem.orderId = orderId
                        items + deliveryItem
                    } else items
                    // Specificities are looked up for the cart items only; the added delivery item
                    // has none.
                    val itemIds = items.map { it.id }.toTypedArray()
                    database.itemSpecificityDao()
                            .observeActiveByItemIds(*itemIds)
                            .firstOrError()
                            .map { OrderData(orderId, newItems, it) }
                }
                // A draft is calculated (/guest/order/calculate); otherwise the order is placed
                // (/guest/order/addDelivery) and, unless paid online, marked as posted.
                .flatMap(DeliveryOrderRequest(this, deliveryData, isMobilePayment, isDraft, useBonuses, deliveryOrder, orderId))
                .subscribeOnIo()
    }

    /**
     * Only unsent (VIRTUAL) items can still be edited.
     */
    override fun isItemValid(orderItem: OrderItem): Boolean = orderItem.status == OrderItemStatus.VIRTUAL

    /**
     * A connection is needed for a restaurant order with no code and no table, once its total
     * qualifies.
     */
    override fun isConnectionRequired(order: Order, orderTotal: OrderTotal): Boolean = !isDeliveryOrder(order) && order.code == "0" && !hasUniqueTable(order) && isTotalValid(orderTotal)

    /**
     * When a positive total is required, a products total of zero fails the check; otherwise any
     * total passes.
     */
    private fun isTotalValid(orderTotal: OrderTotal): Boolean = !prefs.session.isPositiveTotalRequired || orderTotal.productsTotal.isPositive

    /**
     * Sends the request for the current order's id; ServiceRequestChecker inspects the response
     * before completion.
     */
    override fun requestService(requestTypeId: Long): Completable =
            talnotecApi.guestApi
                    .sendServiceRequest(
                        ServiceRequestData(
                            deviceId = prefs.device.deviceId,
                            restaurantKey = prefs.connection.restaurantKey,
                            orderId = currentOrderSubject.nonNullValue.id,
                            requestId = requestTypeId
                        )
                    )
                    .subscribeOnIo()
                    .doOnSuccess(ServiceRequestChecker)
                    .toCompletable()

    /**
     * The review keeps its own orderId; only when that is empty does it take the current order's
     * id, and only if that order is open.
     */
    override fun sendReviewWithPhotos(orderReview: OrderReview, attachedFiles: List<Uri>): Completable {
        val newReview = ReviewData(
                deviceId = prefs.device.deviceId,
                restaurantKey = prefs.connection.restaurantKey,
                review = orderReview
        )
        if (orderReview.orderId.isEmpty()) {
            val order = currentOrderSubject.nonNullValue
            if (isOrderOpen(order)) newReview.orderId = order.id
        }
        // Each attached URI becomes a multipart part under the name "file[]".
        val parts = attachedFiles.map { prepareFilePart(context.contentResolver, "file[]", it) }
        return talnotecApi.guestApi
                .sendOrderReview(newReview, parts)
                .subscribeOnIo()
                .doOnSuccess(ReviewResponseChecker)
                .toCompletable()
    }

    /**
     * Recalculates the rests whenever the current order, its VIRTUAL items or the stop list for
     * these products change; distinctUntilChanged drops equal lists.
     */
    override fun observeStopLists(vararg productIds: Long): Flowable<List<StopList>> =
            currentOrderSubject
                    .toFlowable(BackpressureStrategy.LATEST)
                    .switchMap {
                        Flowable
                                .combineLatest(
                                        database.orderItemDao().getOrderItemsByOrderIds(arrayOf(it.id), cartItemStatuses),
                                        database.stopListDao().getStopList(*productIds),
                                        StopListRestCalculator
                                )
                    }
                    .distinctUntilChanged()

    /**
     * Missing items raise NoSuchElementException. Saving goes through updateOrDeleteItem, so an
     * item with a zero count would be deleted rather than annotated.
     */
    override fun saveOrderNote(itemId: String, comment: String): Completable = getOrderItem(itemId)
            .map { it.firstOrNull() ?: throw NoSuchElementException(context.getString(R.string.error_order_item_not_found)) }
            .doOnSuccess { orderItem ->
                orderItem.comment = comment
                updateOrDeleteItem(orderItem)
            }
            .toCompletable()

    /**
     * Each new product list restarts the combined stream; groups are left out of the stop-list
     * lookup.
     */
    override fun mapToProductItems(products: Flowable<List<Product>>): Flowable<List<ProductItem>> =
            products
                    .switchMap { prods ->
                        val productIds = prods.filter { !it.isGroup }.map { it.id }.toLongArray()
                        Flowable
                                .combineLatest(
                                        observeStopLists(*productIds),
                                        observeOrderItems(),
                                        productsInteractor.observeProductTags().map(ActiveTagsMapper),
                                        restaurantsInteractor.observeRestaurant().map(CurrencyMapper),
                                        ProductItemsBuilder(prods)
                                )
                    }

    /**
     * The first matching band wins when bands overlap.
     */
    private fun findDeliveryPrice(deliveryPrices: List<Product>, total: BigDecimal): Product? =
            deliveryPrices.firstOrNull { isInRange(total, it.priceFrom, it.priceTo) }

    /**
     * Adds the stored item totals, which already include specificities after recalcItemTotal.
     */
    private fun sumItemTotals(items: List<OrderItem>): BigDecimal =
            items.fold(BigDecimal.ZERO) { total, item -> total + item.total }

    /**
     * Sends the items and their active specificities with the table id as a payment request.
     */
    private fun sendWithPayment(order: Order, items: List<OrderItem>): Single<PaymentProcess> {
        val itemIds = items.map { it.id }.toTypedArray()
        return database.itemSpecificityDao()
                .observeActiveByItemIds(*itemIds)
                .firstOrError()
                .map { specifs -> OrderData(order.id, items, specifs) }
                .flatMap { orderData ->
                    val deviceId = prefs.device.deviceId
                    val restaurantKey = prefs.connection.restaurantKey
                    val data = AddForPaymentData(restaurantKey, deviceId, order.uniqueTableId, orderData)
                    talnotecApi.guestApi.addForPayment(data).map { it to orderData }
                }
                .map { (response, orderData) ->
                    if (response.isFail()) throw SendOrderItemsException(response.resultInfo)
                    val formUrl = response.formUrl
                    if (formUrl.isNullOrBlank()) throw SendOrderItemsException(context.getString(R.string.error_no_payment_url))
                    // The logged total is price × count only, without specificities. For example,
                    // 2 × 150 logs 300 even if specificities add 20.
                    val total = orderData.items.fold(BigDecimal.ZERO) { sum, item -> sum + item.price * item.count }
                    dispatcher.logOrder(true, total, orderData.items.size, orderData.id)
                    PaymentProcess(true, formUrl)
                }
    }

    /**
     * totalItemStatuses leaves out CANCELED for totals, while activeItemStatuses includes it for
     * listing. The cart and virtual sets hold the same single status under two names.
     */
    companion object {
        private val totalItemStatuses = arrayOf(
                OrderItemStatus.VIRTUAL,
                OrderItemStatus.TRAKTIR,
                OrderItemStatus.POSTED,
                OrderItemStatus.IN_PROGRESS,
                OrderItemStatus.MARK_PRINTED,
                OrderItemStatus.COOKED,
                OrderItemStatus.GIVEN
        )

        private val activeItemStatuses = arrayOf(
                OrderItemStatus.VIRTUAL,
                OrderItemStatus.TRAKTIR,
                OrderItemStatus.POSTED,
                OrderItemStatus.IN_PROGRESS,
                OrderItemStatus.MARK_PRINTED,
                OrderItemStatus.COOKED,
                OrderItemStatus.GIVEN,
                OrderItemStatus.CANCELED
        )

        private val cartItemStatuses = arrayOf(OrderItemStatus.VIRTUAL)

        private val virtualItemStatuses = arrayOf(OrderItemStatus.VIRTUAL)
    }
}
