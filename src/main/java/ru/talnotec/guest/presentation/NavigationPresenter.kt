/*
 * Drives the main navigation screen by turning RestaurantsInteractor streams into view calls:
 * restaurant, order mode, last paid order, registration and booking. It also decides which order
 * modes to offer: restaurant, courier delivery or pickup. When isDetached is set, onBindView
 * subscribes to those streams and stores their latest values in fields. On other binds it replays
 * those fields into the new view. As a MessageReceiver it shows in-app messages only for the
 * restaurant held in restaurantBarItem, keeping a message in pendingMessage until that restaurant
 * is known. The app-review dialog is timed by a next-date timestamp in Cache, which is moved 90
 * days ahead after a review is sent and 10 days ahead if sending fails.
 */
package ru.talnotec.guest.presentation

import android.content.Context

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.api.AppFlaw
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.core.model.talnotec.entity.ShareParams
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.messaging.MessageReceiver
import ru.talnotec.guest.presentation.model.AppReview
import ru.talnotec.guest.presentation.model.BonusNotification
import ru.talnotec.guest.presentation.model.BookingInfo
import ru.talnotec.guest.presentation.model.NewsNotification
import ru.talnotec.guest.presentation.model.OrderChangesNotification
import ru.talnotec.guest.presentation.model.PendingOrderNotification
import ru.talnotec.guest.presentation.model.PushNotification
import ru.talnotec.guest.presentation.model.Rating
import ru.talnotec.guest.presentation.model.RestaurantBarItem
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.storage.Cache
import ru.talnotec.guest.presentation.view.NavigationView
import ru.talnotec.util.addTo
import ru.talnotec.util.nowMillis
import ru.talnotec.util.subscribeOnIo
import ru.talnotec.util.subscribeOnNewThread

class NavigationPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val cache: Cache,
    private val messageMonitor: MessageMonitor,
    private val restaurantsInteractor: RestaurantsInteractor,
    private val ordersInteractor: OrdersInteractor,
    private val prefs: PrefsContract
) : BasePresenter<NavigationView>(context, dispatcher), MessageReceiver {

    /**
     * Registration state from observeRegistered; null until the first value arrives, and the null
     * case counts as not filled for booking but does not trigger the first-run prompt.
     */
    private var accountFilled: Boolean? = null
    /**
     * Stays true until applyOrderMode runs, so each refreshSaleState reads the sale target again;
     * onFinish sets it back to true.
     */
    private var needsSaleTarget: Boolean = true
    private var saleTarget = SaleTarget.RESTAURANT_AND_DELIVERY
    private var orderMode = OrderMode.RESTAURANT
    private var reviewPending: Boolean = false
    /**
     * Starts with no order and marked as reviewed, so showReviewPrompt opens nothing before a paid
     * order is emitted.
     */
    private var closedOrder = ClosedOrder(null, true)
    private var restaurantBarItem = RestaurantBarItem()
    private val bookingInfo = BookingInfo(false)
    /**
     * Kept apart from disposables so checkBonusCard can dispose the previous chain before it
     * builds a new one, instead of stacking subscriptions.
     */
    private var bonusCardSubscription: Disposable? = null
    private var pendingMessage: InAppMessage? = null

    /**
     * The cached flag defaults to true and is cleared once the prompt is shown, so this prompt
     * appears at most once. It shows only when accountFilled is exactly false; null means the
     * registration value has not arrived yet.
     */
    private fun showAccountInfoPrompt() {
        if (!cache.getBoolean(CACHE_KEY_IS_ACCOUNT_INFO_REQUIRED, true)) {
            return
        }
        if (accountFilled == false) {
            getView()?.let {
                it.showAccountPrompt(R.string.info_account_filling_required_first_run, isAccountInfoMissing(), 0)
                cache.putBoolean(CACHE_KEY_IS_ACCOUNT_INFO_REQUIRED, false)
            }
        }
    }

    private fun checkBonusCard() {
        bonusCardSubscription?.dispose()
        // combineLatest emits only after both the QR-code stream and the restaurant stream have
        // produced a value, and then again on every change of either one.
        val combined = Flowable
                .combineLatest(restaurantsInteractor.observeClient()
                        .switchMap { client ->
                            if (client.id != 0L && client.name.isNotEmpty()
                                    && client.phone.isNotEmpty())
                                // The guest's encryptedId is used only for a client with a
                                // non-zero id, a name and a phone; any other client yields an
                                // empty QR code, and switchMap drops the guest-id stream when the
                                // client changes.
                                restaurantsInteractor.observeGuestIds()
                                        .map { it.encryptedId }
                            else Flowable.just("")
                        }, restaurantsInteractor.observeRestaurant(), BiFunction { qrCode: String, restaurant: Restaurant ->
                    restaurant to qrCode
                })
                .observeOn(AndroidSchedulers.mainThread())
        bonusCardSubscription = combined.subscribe({ (restaurant, qrCode) ->
            getView()?.showRestaurantCards(restaurant, qrCode)
        }, ::handleError)
        bonusCardSubscription?.addTo(disposables)
    }

    private fun showBookingInfo() {
        getView()?.setBookingVisible(bookingInfo)
    }

    override fun attachView(view: NavigationView) {
        // The receiver is registered only while a view is attached, so shouldShow is called while
        // getView() can return a view.
        messageMonitor.addReceiver(this)
        super.attachView(view)
    }

    override fun detachView(view: NavigationView) {
        messageMonitor.removeReceiver(this)
        super.detachView(view)
    }

    override fun onBindView(view: NavigationView) {
        // A message kept in pendingMessage is replayed at the end of bind.
        // Subscriptions are created once per presenter lifetime; later binds only replay the state
        // those streams last stored.
        if (isDetached) {
            // Each restaurant is mapped to a RestaurantBarItem on the computation scheduler and
            // stored before delivery on the main thread, so shouldShow sees the new id.
            val refreshRestaurantBar = restaurantsInteractor.observeRestaurant()
                    .observeOn(Schedulers.computation())
                    .map {
                        RestaurantBarItem(id = it.restaurantKey, name = it.name, address = it.address, imageUrl = it.imageUrl)
                    }
                    .doOnNext { restaurantBarItem = it }
                    .observeOn(AndroidSchedulers.mainThread())
            // Each restaurant update retries any parked message, because the bar id it is matched
            // against may have just changed.
            refreshRestaurantBar.subscribe({ pendingMessage?.let { shouldShow(it) } }, ::handleError).addTo(disposables)
            restaurantsInteractor.observeOrderMode()
                    .doOnNext { orderMode = it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showOrderMode() }, ::handleError)
                    .addTo(disposables)
            // The filter drops repeats of the same order, so one paid order opens the review
            // screen once; a different order resets isReviewed so it is offered again.
            restaurantsInteractor.observeLastPaidOrder()
                    .filter { closedOrder.order != it }
                    .doOnNext {
                        closedOrder.order = it
                        closedOrder.isReviewed = false
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showReviewPrompt() }, ::handleError)
                    .addTo(disposables)
            restaurantsInteractor.observeRegistered()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        accountFilled = it
                        showAccountInfoPrompt()
                    }, ::handleError)
                    .addTo(disposables)
            restaurantsInteractor.observeBookingSupported()
                    .subscribe({ isLoading ->
                        bookingInfo.isAvailable = isLoading
                        showBookingInfo()
                    }, ::handleError)
                    .addTo(disposables)
            // Runs once, alongside the subscriptions, so the 12 s delayed review check is not
            // scheduled again on every rebind.
            prepareAppReviewDialog()
        } else {
            // Replays state the streams already stored onto the newly bound view, without
            // subscribing again.
            showReviewPrompt()
            showBookingInfo()
            showOrderMode()
            showAccountInfoPrompt()
            showPendingAppReview()
        }
        // Runs on every bind: it either asks for the sale target again or reapplies the target
        // already stored.
        refreshSaleState()
        // Share parameters are read from the current session on every bind, so changes in the
        // session appear the next time a view is bound.
        prefs.session.let {
            view.setShareParams(ShareParams(it.shareDescription, it.shareImageUrl, it.shareLandingUrl))
        }

        pendingMessage?.let {
            shouldShow(it)
        }
    }

    private fun prepareAppReviewDialog() {
        val nextReviewDate = cache.getLong(CACHE_KEY_NEXT_APP_REVIEW_DATE, 0L)
        // A zero timestamp means no date is stored yet. On that first run the dialog is pushed 30
        // days ahead and nothing is shown.
        if (nextReviewDate == 0L) {
            cache.putLong(CACHE_KEY_NEXT_APP_REVIEW_DATE, nowMillis() + DAYS_30)
        } else if (nextReviewDate <= nowMillis()) {
            Flowable.just(true)
                    .subscribeOnNewThread()
                    .delay(12000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        reviewPending = true
                        showPendingAppReview()
                    }, ::handleError)
                    .addTo(disposables)
        }
    }

    private fun refreshSaleState() {
        if (needsSaleTarget) {
            requestSaleTarget()
        } else {
            applySaleTarget()
        }
    }

    /**
     * first takes a single restaurant value and falls back to RESTAURANT_AND_DELIVERY if the
     * stream completes empty. The disposable from addTo is what this function returns.
     */
    private fun requestSaleTarget() = restaurantsInteractor.observeRestaurant()
            .map { it.saleTarget }
            .first(SaleTarget.RESTAURANT_AND_DELIVERY)
            .subscribe({ target ->
                saleTarget = target
                // The user must choose when both restaurant and delivery are offered, or when
                // delivery offers more than one type; for example DELIVERY with COURIER and PICKUP
                // opens the sale screen. needsSaleTarget then stays true until a select call.
                if (target == SaleTarget.RESTAURANT_AND_DELIVERY
                        || (target == SaleTarget.DELIVERY && prefs.session.deliveryTypes.size > 1)) {
                    getView()?.navigateToSale(target, prefs.session.deliveryTypes)
                } else {
                    // With a single choice the mode is set directly: DELIVERY with only PICKUP
                    // gives PICKUP, DELIVERY with COURIER gives DELIVERY, and RESTAURANT or UNUSED
                    // give RESTAURANT.
                    applyOrderMode(if (target == SaleTarget.DELIVERY) {
                        if (prefs.session.deliveryTypes.contains(DeliveryType.COURIER)) {
                            OrderMode.DELIVERY
                        } else {
                            OrderMode.PICKUP
                        }
                    } else {
                        OrderMode.RESTAURANT
                    })
                }
                applySaleTarget()
            }, ::handleError)
            .addTo(disposables)

    private fun applySaleTarget() {
        // Maps the stored target to two visibility flags; UNUSED hides every order mode.
        val (toRestaurant, toDelivery) = when (saleTarget) {
            SaleTarget.UNUSED -> Pair(false, false)
            SaleTarget.RESTAURANT_AND_DELIVERY -> Pair(true, true)
            SaleTarget.RESTAURANT -> Pair(true, false)
            SaleTarget.DELIVERY -> Pair(false, true)
        }
        getView()?.let {
            it.setOrderModeVisible(OrderMode.RESTAURANT, toRestaurant)
            // Delivery-side modes also need the matching session delivery type. For example,
            // target DELIVERY with only COURIER shows DELIVERY and hides both RESTAURANT and
            // PICKUP.
            it.setOrderModeVisible(OrderMode.DELIVERY,
                    toDelivery && prefs.session.deliveryTypes.contains(DeliveryType.COURIER))
            it.setOrderModeVisible(OrderMode.PICKUP,
                    toDelivery && prefs.session.deliveryTypes.contains(DeliveryType.PICKUP))
        }
    }

    fun openSettings() = getView()
            ?.navigateToSettings()

    fun openAboutRestaurant() = getView()
            ?.navigateToAboutRestaurant()

    fun closeMainScreen() = getView()
            ?.navigateBack()

    override fun onFinish() {
        // Resetting the flag makes the next refreshSaleState ask for the sale target again rather
        // than reuse the stored one.
        needsSaleTarget = true
        super.onFinish()
    }

    fun hideMainScreen() = getView()
            ?.navigateBack()

    fun selectRestaurant() = applyOrderMode(OrderMode.RESTAURANT)

    fun selectDelivery() = applyOrderMode(OrderMode.DELIVERY)

    fun selectPickup() = applyOrderMode(OrderMode.PICKUP)

    /**
     * Clearing needsSaleTarget means later binds only reapply the visibility flags and do not open
     * the sale screen again.
     */
    private fun applyOrderMode(mode: OrderMode) {
        restaurantsInteractor.setOrderMode(mode)
        needsSaleTarget = false
    }

    private fun showOrderMode() = getView()
            ?.checkOrderMode(orderMode)

    private fun showReviewPrompt() {
        if (!closedOrder.isReviewed) {
            // An empty target id is used when no order is stored; the review opens with no
            // preselected items.
            val review = buildRestaurantReview().apply { target = closedOrder.order?.id ?: "" }
            getView()?.navigateToReview(review, emptyList())
        }
    }

    fun markOrderClosed() {
        closedOrder.isReviewed = true
    }

    private fun showPendingAppReview() {
        if (reviewPending) {
            // Without a view the flag stays set, so a later showPendingAppReview call, such as the
            // one in onBindView, can still show the dialog.
            getView()?.let {
                reviewPending = false
                it.navigateToAppReview(AppReview())
            } ?: run { reviewPending = true }
        }
    }

    private fun buildRestaurantReview(): Review {
        val ratings = listOf(Rating(R.string.title_rating_kitchen),
                Rating(R.string.title_rating_service))
        return Review(titleResId = R.string.title_restaurant_review, ratings = ratings)
    }

    fun onFillAccountClick() {
        getView()?.navigateToCreateProfile()
    }

    fun onBookingRequested() {
        // Both null and false fall through to the prompt, so booking opens only after registration
        // has been reported as true.
        if (accountFilled == true) {
            getView()?.navigateToBooking()
        } else {
            getView()?.showAccountPrompt(R.string.info_account_filling_required_for_booking, isAccountInfoMissing(), 0)
        }
    }

    fun maybeShowAppReview(cancellationCode: Int) {
        val lastVisible = cancellationCode
        if (isAccountInfoMissing() && lastVisible == 1) {
            getView()?.navigateToAppReview(AppReview())
        }
    }

    fun checkAccountFilled() {
        // Each call adds a new subscription to disposables. A registered user gets the bonus-card
        // chain; anyone else gets the loyalty header.
        restaurantsInteractor.observeRegistered()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) checkBonusCard()
                    else getView()?.showLoyaltyHeader()
                }, ::handleError)
                .addTo(disposables)
    }

    /**
     * Returns true when the session's isUserDataRequired flag is false.
     */
    private fun isAccountInfoMissing(): Boolean = !prefs.session.isUserDataRequired

    fun openProfile() {
        getView()?.navigateToProfile()
    }

    fun postponeAppReviewShort() {
        cache.putLong(CACHE_KEY_NEXT_APP_REVIEW_DATE, nowMillis() + DAYS_10)
    }

    private fun postponeAppReview() {
        cache.putLong(CACHE_KEY_NEXT_APP_REVIEW_DATE, nowMillis() + DAYS_90)
    }

    override fun shouldShow(message: InAppMessage): Boolean {
        val view = getView()
                ?: return false
        // Until the open restaurant is known the message waits in pendingMessage for the bar.
        pendingMessage = message.takeIf { restaurantBarItem.id == 0L }
        if (pendingMessage != null) return true
        // A message is shown only when its restaurantKey equals the bar id. For example, key 5
        // opens with bar id 5, but returns false with bar id 7. The earlier assignment has already
        // cleared pendingMessage, so the message is not replayed later.
        if (message.restaurantKey == restaurantBarItem.id) {
            val payload: PushNotification = when (message.type) {
                MessageType.NEWS -> NewsNotification(message.newsId, message.title, message.body)
                MessageType.BONUS_CHANGE -> BonusNotification(message.title, message.body)
                MessageType.ORDER_UPDATE -> OrderChangesNotification(message.title, message.body)
                MessageType.PENDING_ORDER -> PendingOrderNotification(message.title)
                else -> {
                    // Any message type not listed above is shown as a news notification.
                    NewsNotification(message.newsId, message.title, message.body)
                }
            }
            view.openNotification(payload)
            return true
        }
        return false
    }

    fun onAppReviewConfirmed(appReview: AppReview) {
        // Ratings at or above minPositiveRating also open the store page, before the review is
        // sent.
        if (appReview.rating >= appReview.minPositiveRating) {
            getView()?.openUrl(restaurantsInteractor.appStoreUrl)
        }
        // Builds the payload on the io scheduler. For example, review1 and review3 plus a
        // non-empty comment give NO_NECESSARY_FUNCTION, ERRORS and OTHER.
        Single.fromCallable(Callable {
            val flaws = mutableListOf<AppFlaw>().apply {
                if (appReview.review1) add(AppFlaw.NO_NECESSARY_FUNCTION)
                if (appReview.review2) add(AppFlaw.OBSCURE)
                if (appReview.review3) add(AppFlaw.ERRORS)
                if (appReview.review4) add(AppFlaw.FLAW_USER_INTERFACE)
                if (appReview.comment.isNotEmpty()) add(AppFlaw.OTHER)
            }
            Triple(BigDecimal(appReview.rating.toDouble()), flaws, appReview.comment)
        })
                .subscribeOnIo()
                .doOnSubscribe { showInfoRes(R.string.progress_sending_review) }
                .flatMapCompletable { (rating, flaws, comment) ->
                    restaurantsInteractor.sendAppFlaw(rating, flaws, comment)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // After a successful send the next prompt is moved 90 days ahead.
                    postponeAppReview()
                    showConfirmRes(R.string.confirm_sending_review)
                }, { throwable ->
                    postponeAppReviewShort()
                    // After a failed send the next prompt is moved only 10 days ahead, before the
                    // error is reported.
                    handleError(throwable)
                })
    }

    companion object {
        private const val CACHE_KEY_IS_ACCOUNT_INFO_REQUIRED = "CACHE_KEY_IS_ACCOUNT_INFO_REQUIRED"
        private const val CACHE_KEY_NEXT_APP_REVIEW_DATE = "CACHE_KEY_NEXT_APP_REVIEW_DATE"
        /**
         * Durations in milliseconds: 90, 10 and 30 days of 86,400,000 ms each, for example 90 ×
         * 86,400,000 = 7,776,000,000.
         */
        private const val DAYS_90: Long = 7776000000
        private const val DAYS_10: Long = 864000000
        private const val DAYS_30: Long = 2592000000
    }
}
