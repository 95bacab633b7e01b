/*
 * Backs the delivery form: it holds one mutable DeliveryInfo that the view's setters edit in
 * place, and each edit re-renders the form. On the first qualifying bind it subscribes to the
 * restaurant, the client and the client's address to fill in the person, the delivery window, and
 * the allowed payment and delivery types. It also keeps the latest debounced order for the
 * minimum-sum check. applyDeliveryInfo validates the form and hands off to sendOrder, which builds
 * DeliveryData off the main thread and routes the interactor's answer to checkout, a payment form
 * or a success message. handlePaymentResult confirms paid orders, and clearDeliveryInfo resets the
 * state and closes the form now or on the next bind.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.threeten.bp.ZoneId
import org.threeten.bp.format.TextStyle
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.api.DeliveryData
import ru.talnotec.guest.core.model.talnotec.api.PersonData
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder
import ru.talnotec.guest.presentation.model.DeliveryInfo
import ru.talnotec.guest.presentation.model.DeliveryInterval
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import ru.talnotec.guest.presentation.storage.Cache
import ru.talnotec.guest.presentation.view.DeliveryInfoView
import ru.talnotec.util.addTo
import ru.talnotec.util.getDayOfMonthFromMillis
import ru.talnotec.util.nowMillis
import ru.talnotec.util.startOfDayMillis

class DeliveryInfoPresenter(context: Context,
                            dispatcher: Dispatcher,
                            private val cache: Cache,
                            private val dataBuilder: OrderDataBuilder,
                            private val restaurantsInteractor: RestaurantsInteractor,
                            private val ordersInteractor: OrdersInteractor,
                            private val preferences: PrefsContract) : BasePresenter<DeliveryInfoView>(context, dispatcher) {


    /**
     * Current form state, read by every render. The setters and stream callbacks mutate it in
     * place, while applyDeliveryInfo and clearDeliveryInfo replace the whole object.
     */
    private var deliveryInfo = DeliveryInfo()

    /**
     * Set only when the form is cleared with no view attached. The next bind consumes it, closes
     * the form and skips both the subscription setup and the render.
     */
    private var needsReset = false

    /**
     * Starts at 0, so the check in onAddressClick already passes before any client arrives. It is
     * overwritten in switchMap with each new client id.
     */
    private var clientId = 0L

    /**
     * Latest order seen by the debounced dataBuilder stream. Until the first emission, the
     * minimum-sum check compares against this default object's toPayAmount.
     */
    private var cachedOrder = OrderPresentation()

    companion object {


    }

    private fun renderDeliveryInfo() {
        view?.showDeliveryInfo(deliveryInfo)
    }

    fun refresh() {
        renderDeliveryInfo()
    }

    fun onAddressClick() {
        if (clientId >= 0)
            view?.showAddressSelection(clientId)
    }

    /**
     * Compares the hour value against the window's bounds and only warns; nothing is blocked. For
     * from 10 and to 22, a value of 23 or 9 is closed. A wrapping window from 20 to 4 is closed
     * for values 4 through 19. When from equals to, neither branch matches.
     */
    private fun checkDeliveryWindow() {
        val currentHour = getDayOfMonthFromMillis(nowMillis(), false)
        val interval = deliveryInfo.deliveryInterval
        if ((interval.toHour != interval.fromHour
                        && interval.fromHour < interval.toHour && (currentHour >= interval.toHour || currentHour < interval.fromHour))
                || (interval.fromHour > interval.toHour && currentHour >= interval.toHour && currentHour < interval.fromHour)) {

            view?.showDeliveryClosed()

        }
    }

    /**
     * Both values are stored as given, and sendOrder treats either one being 0 or less as unset
     * and falls back to its own default.
     */
    fun setDeliveryTime(time: Long, deliveryTimeUTC: Long) {
        deliveryInfo.time = time
        deliveryInfo.deliveryTimeUTC = deliveryTimeUTC

        renderDeliveryInfo()
    }

    fun setDeliveryType(deliveryType: DeliveryType) {
        deliveryInfo.type = deliveryType
        renderDeliveryInfo()
    }

    fun setPaymentType(paymentType: PaymentType) {
        deliveryInfo.payment.type = paymentType
        renderDeliveryInfo()
    }

    /**
     * The submitted object replaces the presenter's state even when validation fails, so the next
     * render shows what was submitted. Missing fields win over the minimum-sum check. For example,
     * a blank name plus a courier order with no street yields three warning lines: the header, the
     * name hint and the address hint.
     */
    fun applyDeliveryInfo(item: DeliveryInfo) {
        this.deliveryInfo = item

        val errors = mutableListOf<String>()
        if (deliveryInfo.person.name.isBlank())
            errors.add(getString(R.string.hint_delivery_enter_name))
        if (deliveryInfo.person.phone.isBlank())
            errors.add(getString(R.string.hint_delivery_enter_phone))
        // A null address counts as blank here, but only courier orders need a street.
        if (deliveryInfo.address?.street.isNullOrBlank() && deliveryInfo.type == DeliveryType.COURIER)
            errors.add(getString(R.string.hint_delivery_enter_address))

        if (errors.isNotEmpty()) {
            errors.add(0, getString(R.string.hint_delivery_enter_field))
            view?.showWarning(errors.joinToString("\n"))
        } else if (deliveryInfo.type == DeliveryType.COURIER
                && cachedOrder.toPayAmount < preferences.session.deliveryMinSum) {
            // Reached only for valid courier orders; for example, toPayAmount 400 against
            // deliveryMinSum 500 shows this warning and sends nothing.
            view?.showWarning(getFormattedString(R.string.hint_delivery_min_sum,
                    preferences.session.deliveryMinSum.toString(), cachedOrder.currency))
        } else

            sendOrder(deliveryInfo.payment.type == PaymentType.CARD_IN_APP
                    && preferences.session.isOnlinePaymentAllowed)
    }

    fun setAddress(address: Address) {
        deliveryInfo.address = address
        renderDeliveryInfo()
    }

    /**
     * startPayment decides how the result is handled and is passed on as isDraft.
     */
    fun sendOrder(startPayment: Boolean) {
        Single.fromCallable(Callable {
            // With a null address the string is empty, even for pickup, because the let block runs
            // only on a non-null address.
            val deliveryAddress =
                    deliveryInfo.address?.let {
                        if (deliveryInfo.type == DeliveryType.COURIER)
                            it.toAddressString()
                        else
                            getString(R.string.shipping_pickup)
                    }.orEmpty()

            val person = PersonData(address = deliveryAddress,
                    phone = deliveryInfo.person.phone,
                    name = deliveryInfo.person.name)

            // The payment label goes on the first line of the comment sent to the server, ahead of
            // the guest's own text.
            val paymentType = "${getString(R.string.title_payment_type)} " +
                    when (deliveryInfo.payment.type) {
                        PaymentType.CASH -> getString(R.string.payment_type_cash)
                        PaymentType.CARD -> getString(R.string.payment_type_card_offline)
                        PaymentType.CARD_IN_APP -> getString(R.string.payment_type_card_online)
                    }

            val fullComment = arrayOf(paymentType, deliveryInfo.comment).joinToString("\n")

            // deliveryInfo.time храним в millis, на сервер передаем в секундах
            val time = (if (deliveryInfo.time > 0) deliveryInfo.time else nowMillis()) / 1000
            // Example: 1700000000123 ms becomes 1700000000 s. An unset UTC time falls back to the
            // start of the current day, not to now.
            val deliveryTime = (if (deliveryInfo.deliveryTimeUTC > 0) deliveryInfo.deliveryTimeUTC else startOfDayMillis()) / 1000

            val timezone = ZoneId.systemDefault().getDisplayName(TextStyle.SHORT, Locale.ENGLISH)

            // guestCount trims personsCount, so " 3 " gives 3, while "" or "two" gives 1.
            DeliveryData(
                    deliveryTime = time,
                    deliveryTimeUTC = deliveryTime,
                    timeZone = timezone,
                    deliveryComment = fullComment,
                    personData = person,
                    selfDelivery = deliveryInfo.type == DeliveryType.PICKUP,
                    cash = deliveryInfo.payment.changeFrom,
                    guestCount = deliveryInfo.person.personsCount.trim().toIntOrNull() ?: 1)

        })
                .doOnSubscribe { showMessageRes(R.string.progress_sending_items) }
                .flatMap {
                    // Runs inside the same chain, so the progress message set on subscribe stays
                    // up until doFinally clears it on success or error. The in-app flag depends
                    // only on the chosen type, not on isOnlinePaymentAllowed.
                    ordersInteractor.startPaymentProcess(it,
                            deliveryInfo.payment.type == PaymentType.CARD_IN_APP,
                            useBonuses = false,
                            isDraft = startPayment)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { clearMessage() }
                .subscribe({
                    // Stored even when empty; onBindView restores it only when it is non-empty.
                    val addr = deliveryInfo.address?.toAddressString().orEmpty()

                    with(cache) {
                        putString("last_address", addr)
                    }
                    // Three outcomes: the draft path opens checkout with the latest observed
                    // order's id and draft version, a server-requested card payment opens its URL,
                    // and anything else counts as a finished order.
                    if (startPayment) {
                        // the order and draft version just sent: cachedOrder follows the order 100 ms late
                        ordersInteractor.observeOrder().blockingFirst().let { view?.showOrderCheckout(it.id, it.draftVersion) }
                    } else if (it.startCardPayment)
                        view?.openPaymentForm(it.url)
                    else {
                        showConfirmRes(R.string.confirm_sending_order_success)
                        clearDeliveryInfo()
                    }
                }, {
                    // On failure the form state is kept, so the guest can retry without
                    // re-entering data.
                    dispatcher.logError(it)
                    view?.showSendError(getErrorMessage(it))
                })
                .addTo(disposables)
    }

    /**
     * Tracking is set for both outcomes; only a successful payment confirms the order and clears
     * the form.
     */
    fun handlePaymentResult(hasPayment: Boolean) {
        dispatcher.setTracking(hasPayment)
        if (hasPayment) {
            // подтверждаем заказ после получения списка заказов
            ordersInteractor.confirmDeliveryOrder()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        showConfirmRes(R.string.confirm_sending_order_success)
                        clearDeliveryInfo()
                    }.subscribe({ }, ::handleError).addTo(disposables)
        } else {
            showErrorRes(R.string.payment_failed)
        }
    }

    /**
     * The three branches are mutually exclusive. A pending reset only closes the form, the
     * isDetached case builds the subscriptions, and any other bind just re-renders.
     */
    override fun onBindView(view: DeliveryInfoView) {
        if (needsReset) {
            view.closeDeliveryForm()
            needsReset = false
        }
        else if (isDetached) {

            // The cached address is set before the streams start, so the client's stored address
            // in doOnNext never replaces it. On a first bind, clientId is still 0 here.
            val lastAddress = cache.getString("last_address")
            if (lastAddress.isNotEmpty())
                deliveryInfo.address = Address(clientId, lastAddress)

            // Emits only after both sources have emitted. Every emission overwrites the name,
            // phone, window and both type lists, and resets the chosen delivery type.
            val disposable = Flowable.combineLatest(
                    restaurantsInteractor.observeRestaurant(),
                    // a sync that stores the same client again must not reset what the guest chose
                    restaurantsInteractor.observeClient().distinctUntilChanged(),
                    BiFunction<Restaurant, Client, Long> { restaurant, client ->
                        deliveryInfo.person.name = client.name
                        deliveryInfo.person.phone = client.phone
                        deliveryInfo.person.isNameEditable = restaurantsInteractor.isClientValid(client)
                        deliveryInfo.deliveryInterval = buildDeliveryInterval(restaurant)

                        // An empty session list becomes CASH and CARD, plus CARD_IN_APP when
                        // online payment is allowed. A non-empty list only loses CARD_IN_APP when
                        // it is disallowed; for example, a list of only CARD_IN_APP then becomes
                        // empty and nothing is preselected.
                        var paymentTypes: List<PaymentType> = preferences.session.paymentTypes

                        if (paymentTypes.isEmpty()) {
                            paymentTypes = mutableListOf(PaymentType.CASH, PaymentType.CARD)
                            if (preferences.session.isOnlinePaymentAllowed)
                                paymentTypes.add(PaymentType.CARD_IN_APP)
                        } else
                            if (!preferences.session.isOnlinePaymentAllowed)
                                paymentTypes = paymentTypes.filter { it != PaymentType.CARD_IN_APP }
                        deliveryInfo.paymentTypes = paymentTypes
                        // Exactly one option is preselected; with several, the previous choice
                        // stays.
                        if (deliveryInfo.paymentTypes.size == 1)
                            deliveryInfo.payment.type = deliveryInfo.paymentTypes[0]

                        deliveryInfo.deliveryTypes = preferences.session.deliveryTypes.ifEmpty { listOf(
                                DeliveryType.COURIER, DeliveryType.PICKUP) }
                        // With one allowed type it is forced; otherwise the session's order mode
                        // picks between PICKUP and COURIER.
                        if (deliveryInfo.deliveryTypes.size == 1)
                            deliveryInfo.type = deliveryInfo.deliveryTypes[0]
                        else
                            deliveryInfo.type = if (preferences.session.orderMode == OrderMode.PICKUP)
                                    DeliveryType.PICKUP
                                else
                                    DeliveryType.COURIER

                        // The client id is the only value passed downstream; the form itself was
                        // already updated as a side effect.
                        client.id
                    })
                    .switchMap { id ->
                        clientId = id
                        // switchMap drops the previous client's address stream when a new id
                        // arrives, and startWith renders the form once before any address is
                        // loaded.
                        restaurantsInteractor.observeAddress(id)
                                .doOnNext {
                                    // адрес клиента подставляется, только если он еще не задан
                                    if (deliveryInfo.address == null)
                                        deliveryInfo.address = it
                                }
                                // a client without a saved address still gets the form
                                .map { id }.startWith(id)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Runs on every emission, so the closed-window warning can appear again
                        // after each restaurant, client or address update.
                        renderDeliveryInfo()
                        checkDeliveryWindow()
                    }, ::handleError)
            disposable.addTo(disposables)



            // debounce delivers on RxJava's computation scheduler, so cachedOrder is written off
            // the main thread. The subscriber itself does nothing.
            dataBuilder.observeOrder()
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .doOnNext { cachedOrder = it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                    }, ::handleError).addTo(disposables)
        } else renderDeliveryInfo()

        // Runs on every bind, whichever branch was taken above.
        view.showRestaurantAddress(restaurantsInteractor.getRestaurantAddress())
        view.setPaymentInfoUrl("http://pay.example/guest/payment-security.html")

    }

    /**
     * Both bounds come from epoch seconds converted to milliseconds. An end time of 0 makes the
     * window end at 23.
     */
    private fun buildDeliveryInterval(restaurant: Restaurant): DeliveryInterval {
        val startTime = restaurant.deliveryBeginTime * 1000 // seconds -> msec
        val from = getDayOfMonthFromMillis(startTime, true)
        val to = if (restaurant.deliveryEndTime != 0L) getDayOfMonthFromMillis(restaurant.deliveryEndTime * 1000, true) else 23

        return DeliveryInterval(from, to)
    }

    /**
     * Replaces the whole DeliveryInfo rather than clearing its fields. If no view is attached,
     * closing the form is postponed to the next bind through needsReset.
     */
    private fun clearDeliveryInfo() {
        this.deliveryInfo = DeliveryInfo()

        // A local copy lets the null check and the call use the same reference.
        val currentView = view
        if (currentView != null)
            currentView.closeDeliveryForm()
        else
            needsReset = true
    }

}
