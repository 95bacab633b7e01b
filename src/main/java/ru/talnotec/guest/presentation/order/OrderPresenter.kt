/*
 * Drives the order screen by caching stream results in fields and rendering them on the main
 * thread. While isDetached is set, binding subscribes to the interactors' streams of order items,
 * recommended products, order summary and service request types, and stores each result in its own
 * field. Otherwise binding only replays those cached fields. User actions either open screens on
 * the view or start connect, send or pay requests. The disposables of those requests double as
 * in-progress flags for hasPendingRequests, and each is disposed in its doFinally before the order
 * state is rendered again.
 */
package ru.talnotec.guest.presentation.order

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.BasePresenter
import ru.talnotec.guest.presentation.R
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import ru.talnotec.guest.presentation.order.model.ServiceRequest
import ru.talnotec.guest.presentation.view.OrderView
import ru.talnotec.util.addTo

class OrderPresenter(
        context: Context, dispatcher: Dispatcher,
        private val dataBuilder: OrderDataBuilder,
        private val restaurantsInteractor: RestaurantsInteractor,
        private val productsInteractor: ProductsInteractor,
        private val ordersInteractor: OrdersInteractor,
        private val prefs: PrefsContract) : BasePresenter<OrderView>(context, dispatcher) {

    /**
     * Set by requestViewRefresh when no view is attached, so the next onBindView scrolls to the
     * top once; onFinish clears it.
     */
    private var pendingViewUpdate: Boolean = false

    /**
     * Each of the three disposables starts as Disposables.disposed() and is disposed again in its
     * request's doFinally, so this is true only between a request's subscription and its end.
     */
    private val hasPendingRequests: Boolean
        get() = !connectDisposable.isDisposed || !sendOrderDisposable.isDisposed
                || !payOrderDisposable.isDisposed

    /**
     * Holds the last value from observeRegistered; onPayClick reads it to decide whether an order
     * may proceed.
     */
    private var accountFilled: Boolean = false

    private var presentation = OrderPresentation()
    private var orderItems = listOf<OrderItemPresentation>()

    private var connectDisposable: Disposable = Disposables.disposed()
    private var sendOrderDisposable: Disposable = Disposables.disposed()
    private var payOrderDisposable: Disposable = Disposables.disposed()

    private var serviceRequests: List<ServiceRequest> = listOf()

    private var recommendations: List<ProductItem> = listOf()

    /**
     * Shared by onDecreaseCount, onIncreaseCount and onDeleteItem: a new item change starts only
     * after the previous one has been disposed, so taps made during a running change are ignored.
     */
    private var itemChangeDisposable: Disposable = Disposables.disposed()

    /**
     * Applies only in delivery mode with a delivery order; compareTo > 0 means the minimum exceeds
     * the amount to pay, e.g. a minimum of 500 against 420 gives true, while 500 against 500 gives
     * false.
     */
    private val isMinSumRequired: Boolean
        get() = prefs.session.orderMode == OrderMode.DELIVERY && presentation.isDelivery &&
                prefs.session.deliveryMinSum.compareTo(presentation.toPayAmount) > 0

    /**
     * True for a non-delivery order while the session is not authorized.
     */
    private val needsAccount: Boolean
        get() = !presentation.isDelivery && !prefs.session.isAuthorized

    /**
     * With isDetached false, the fields already hold the latest stream values, so they are only
     * re-rendered; otherwise all the streams are subscribed and render as they emit.
     */
    override fun onBindView(view: OrderView) {
        if (!isDetached) {
            renderItems()
            renderRecommendations()
            renderOrderState()
            renderServiceRequests()
            renderMinSum()
        } else {
            // Shared by the two subscriptions below
            val actualOrderItems = ordersInteractor.observeOrderItems().publish().autoConnect(2)

            // switchMap drops an unfinished build when new items arrive, so the view never shows
            // an older list after a newer one; orderItems is written before the switch to the main
            // thread.
            actualOrderItems.observeOn(Schedulers.computation())
                    .switchMap { dataBuilder.observeOrderItems(it) }
                    .doOnNext { orderItems = it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ renderItems() }, { handleError(it) })
                    .addTo(disposables)

            actualOrderItems
                    .switchMap { orderItems ->
                        val ids = orderItems.filter { it.status != OrderItemStatus.CANCELED }
                                .map(OrderItem::productId).toLongArray()
                        // combineLatest emits once both streams have emitted, then on every change
                        // of either; group products and products the stop-list check rejects are
                        // dropped.
                        Flowable.combineLatest(productsInteractor.observeRecommendedProducts(*ids),
                                ordersInteractor.observeStopLists(*ids),
                                BiFunction { products: List<Product>, stopLists: List<StopList> ->
                                    products.filter {
                                        !it.isGroup && matchesStopList(stopLists, it.id) } })
                    }
                    .distinctUntilChanged().debounce(100, TimeUnit.MILLISECONDS)
                    .doOnNext { products -> recommendations = toProductItems(products) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        renderRecommendations()
                    }, { handleError(it) })
                    .addTo(disposables)

            // Both the order state and the minimum sum depend on presentation, so each debounced
            // summary re-renders both.
            dataBuilder.observeOrder().debounce(100, TimeUnit.MILLISECONDS)
                    .doOnNext { presentation = it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        renderOrderState()
                        renderMinSum()
                    }, { handleError(it) })
                    .addTo(disposables)

            // Only non-group request types become entries in the service request picker.
            ordersInteractor.observeRequestTypes()
                    .doOnNext { requestTypes ->
                        serviceRequests = requestTypes.filter { !it.isGroup }.map {
                            ServiceRequest(it.id, it.name)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        renderServiceRequests()
                    }, { handleError(it) })
                    .addTo(disposables)

            checkAccount()
        }

        // Applies a scroll requested while no view was attached; the flag is reset first so the
        // scroll happens once.
        if (pendingViewUpdate) {
            pendingViewUpdate = false
            view.scrollToTop()
        }
    }

    private fun matchesStopList(stopLists: List<StopList>, productId: Long): Boolean {
        return dataBuilder.isProductAvailable(stopLists, productId)
    }

    private fun renderItems() {
        // The order counts as empty only with an empty item list, and then only for delivery or when no
        // connection is required.
        view?.setOrderEmpty(orderItems.isEmpty() && (presentation.isDelivery || !presentation.isConnectingRequired))
        view?.showOrderItems(orderItems)
    }

    /**
     * hasPendingRequests is passed along, which is why the connect, send and pay flows call this
     * both when they start and when they finish.
     */
    private fun renderOrderState() {
        view?.showOrder(presentation, hasPendingRequests, ordersInteractor.isRestaurantOnlinePaymentAvailable(), isMinSumRequired)
    }

    private fun renderRecommendations() {
        view?.showSuggestedProducts(recommendations)
    }

    private fun renderMinSum() {
        // A null value lets the view hide the minimum sum.
        val minSum = if (isMinSumRequired)
            OrderMinSum(prefs.session.deliveryMinSum, presentation.currency)
        else null
        view?.showMinSum(minSum)
    }

    private fun renderServiceRequests() {
        view?.showServiceRequests(serviceRequests)
    }

    /**
     * Keeps accountFilled in step with the registration stream for as long as disposables holds
     * the subscription.
     */
    fun checkAccount() {
        restaurantsInteractor.observeRegistered()
                .subscribe({ accountFilled = it }, { handleError(it) })
                .addTo(disposables)
    }

    override fun onFinish() {
        pendingViewUpdate = false
        super.onFinish()
    }

    /**
     * The view shows the success screen when the interactor allows sending, and the empty-order
     * screen otherwise.
     */
    fun onCheckoutClick() {
        if (ordersInteractor.isOrderSendingAllowed) view?.showOrderSuccess()
        else view?.showOrderEmpty()
    }

    /**
     * Acts only when needsAccount holds; an order that needs connecting goes to the success
     * screen, and any other order is sent.
     */
    fun onSendClick() {
        if (needsAccount) {
            if (presentation.isConnectingRequired) view?.showOrderSuccess()
            else sendOrder()
        }
    }

    fun onCallWaiterClick() {
        view?.showServiceRequestPicker()
    }

    fun onInfoClick() {
        view?.showOrderInfo()
    }

    fun onDecreaseCount(item: OrderItemPresentation) {
        if (itemChangeDisposable.isDisposed) {
            itemChangeDisposable = ordersInteractor.decreaseCount(item.id)
                    .subscribe({}, { handleError(it) })
                    .also { it.addTo(disposables) }
        }
    }

    fun onIncreaseCount(item: OrderItemPresentation) {
        if (itemChangeDisposable.isDisposed) {
            itemChangeDisposable = ordersInteractor.increaseCount(item.id)
                    .subscribe({}, { handleError(it) })
                    .also { it.addTo(disposables) }
        }
    }

    /**
     * The first matching branch wins, e.g. a delivery order that also needs connecting goes to
     * onCheckoutClick, not to the delivery form; online payment is chosen only when in-restaurant
     * payment is allowed and online payment is available, and every other case is sent.
     */
    fun onPayClick() {
        // Where the restaurant requires user data, nothing is sent without a filled account; the
        // view is asked to show the account-filling hint instead.
        if (accountFilled || !prefs.session.isUserDataRequired) {
            when {
                presentation.isConnectingRequired -> onCheckoutClick()
                presentation.isDelivery -> view?.showDeliveryForm()
                presentation.isSendingRequired -> sendOrder()
                presentation.isPaymentInRestaurantAllowed && ordersInteractor.isRestaurantOnlinePaymentAvailable() -> payOrder()
                else -> sendOrder()
            }
        } else view?.showAccountRequired(R.string.info_account_filling_required_for_order, needsAccount)
    }

    /**
     * Fetches the payment form URL and opens it; the progress message is cleared and the order
     * state re-rendered in doFinally whether the request succeeds or fails.
     */
    private fun payOrder() {
        ordersInteractor.paymentFormUrl
                .doOnSubscribe {
                    showMessageRes(R.string.progress_paying_prepare_order)
                    renderOrderState()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { clearMessage(); payOrderDisposable.dispose(); renderOrderState() }
                .subscribe({ view?.openPaymentForm(it) }, { handleError(it) })
                .also { payOrderDisposable = it }
    }

    /**
     * The result of paymentProcess decides the outcome: startCardPayment opens the card form at
     * its url, otherwise a sending confirmation is shown.
     */
    private fun sendOrder() {
        ordersInteractor.paymentProcess
                .doOnSubscribe {
                    showMessageRes(R.string.progress_sending_items)
                    renderOrderState()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { clearMessage(); sendOrderDisposable.dispose(); renderOrderState() }
                .subscribe({
                    if (it.startCardPayment) {
                        view?.openPaymentForm(it.url)
                    } else {
                        showConfirmRes(R.string.confirm_sending_order_success)
                    }
                }, { handleError(it) })
                .also { sendOrderDisposable = it }
    }

    /**
     * With a view attached, the scroll happens now; with none, the elvis branch records it for the
     * next onBindView.
     */
    fun requestViewRefresh() {
        view?.scrollToTop() ?: let { pendingViewUpdate = true }
    }

    fun onItemClick(item: OrderItemPresentation) {
        view?.openItemSpecificities(item.id)
    }

    fun onDeleteItem(item: OrderItemPresentation) {
        if (itemChangeDisposable.isDisposed) {
            itemChangeDisposable = ordersInteractor.deleteItem(item.id)
                    .subscribe({}, { handleError(it) })
                    .also { it.addTo(disposables) }
        }
    }

    fun onProductClick(item: ProductItem) {
        view?.showProduct(item.id)
    }

    fun onProductAddClick(item: ProductItem) {
        view?.showItemEditor(item.id)
    }

    /**
     * A non-null isFavorite value is handed to removeFavorite; otherwise the product is added by
     * id, and the favorites stream for it writes its first entry back into item.isFavorite, so the
     * next toggle takes the remove path.
     */
    fun toggleFavorite(item: ProductItem) {
        val request = item.isFavorite?.let { productsInteractor.removeFavorite(it).toFlowable() } ?: run {
            productsInteractor.addFavorite(item.id).flatMapPublisher {
                productsInteractor.observeFavorites(item.id)
                        .doOnNext { if (it.isNotEmpty()) item.isFavorite = it[0] }
            }
        }
        // Errors are routed to handleError on the main thread by the subscriber.
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { handleError(it) })
                .addTo(disposables)
    }

    /**
     * Nothing happens unless the user confirmed the scanned data; connectDisposable marks the
     * connection as pending until doFinally.
     */
    fun connectOrderByQr(confirmed: Boolean, capturedData: String) {
        if (!confirmed) return

        ordersInteractor.connectOrder(capturedData)
                .doOnSubscribe {
                    showInfoRes(R.string.progress_order_connection)
                    renderOrderState()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    connectDisposable.dispose()
                    renderOrderState()
                }
                .subscribe({
                    // If the connected order is bound to a unique table, it is sent right away;
                    // otherwise only the connection is confirmed.
                    if (ordersInteractor.isUniqueTableOrder) sendOrder()
                    else showConfirmRes(R.string.confirm_connect_order_success)
                }, { handleError(it) })
                .also { connectDisposable = it }
    }

    /**
     * Reports the payment outcome to dispatcher tracking, then submits the current order on
     * success or clears it on failure, and shows the matching confirmation or error message.
     */
    @SuppressLint("CheckResult")
    fun onPaymentDone(success: Boolean) {
        dispatcher.setTracking(success)

        val action = if (success) ordersInteractor.submitCurrentOrder() else ordersInteractor.clearOrder()
        action.observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (success) showConfirmRes(R.string.confirm_paying_order_success)
            else showErrorRes(R.string.payment_failed)
        }, { handleError(it) })
    }

    /**
     * Sends the chosen request type's id and shows a progress message while subscribing, then a
     * confirmation on success.
     */
    fun requestService(serviceRequest: ServiceRequest) {
        ordersInteractor.requestService(serviceRequest.id)
                .doOnSubscribe { showInfoRes(R.string.progress_sending_service_request) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showConfirmRes(R.string.confirm_sending_request)
                }, { handleError(it) }).addTo(disposables)
    }

    fun editComment(item: OrderItemPresentation) {
        view?.showCommentEditor(item)
    }

    /**
     * Saves the note under the order item's id; errors go to handleError.
     */
    fun saveComment(item: OrderItemPresentation, comment: String) {
        ordersInteractor.saveOrderNote(item.id, comment)
                .subscribe({ showConfirmRes(R.string.confirm_comment_saved) },
                        { handleError(it) })
                .addTo(disposables)
    }

    /**
     * Recommendations are always marked as addable; isFavorite is not passed here.
     */
    private fun toProductItems(products: List<Product>): List<ProductItem> {
        return products.map {
            ProductItem(id = it.id,
                    name = it.name, description = it.description,
                    isGroup = it.isGroup, price = it.price,
                    imageUrl = it.imageUrl, isAddAllowed = true)
        }
    }
}
