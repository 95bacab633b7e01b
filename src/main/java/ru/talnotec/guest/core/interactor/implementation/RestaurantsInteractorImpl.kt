/*
 * Serves the guest screens for one open restaurant by combining preferences, the Room database,
 * the guest API and socket messages. Construction starts three long-lived subscriptions: two keep
 * the current restaurant and brand name cached for the synchronous getters, and one routes server
 * messages. For a new restaurant, connectToRestaurant must run first. It stores host, key and
 * socket settings in preferences and registers the device. Then syncCommonData fetches the
 * restaurant's data, and storeCommonData writes it to the database and session preferences. Most
 * observers are database or preference streams that re-emit on change, filtered by the restaurant
 * key read from preferences.
 */
package ru.talnotec.guest.core.interactor.implementation

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import ru.talnotec.guest.BuildConfig
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.exception.BookingException
import ru.talnotec.guest.core.exception.GuestException
import ru.talnotec.guest.core.exception.RegisterDeviceException
import ru.talnotec.guest.core.exception.RequestCommonDataException
import ru.talnotec.guest.core.exception.RestaurantNotFoundException
import ru.talnotec.guest.core.exception.SaveClientException
import ru.talnotec.guest.core.exception.SendReviewException
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.api.AppFlaw
import ru.talnotec.guest.core.model.talnotec.api.AppReviewData
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.BookingData
import ru.talnotec.guest.core.model.talnotec.api.ClientInfo
import ru.talnotec.guest.core.model.talnotec.api.RecoveryClientData
import ru.talnotec.guest.core.model.talnotec.api.RegisterData
import ru.talnotec.guest.core.model.talnotec.api.SaveClientData
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.api.isFail
import ru.talnotec.guest.core.model.talnotec.api.model.ClientData
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.CommonData
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.GuestId
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.core.model.talnotec.socket.Message
import ru.talnotec.guest.core.model.talnotec.socket.MessageType
import ru.talnotec.guest.core.model.talnotec.socket.Messaging
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.util.nowSeconds
import ru.talnotec.util.subscribeOnIo
import java.math.BigDecimal
import java.util.Locale

/**
 * The Disposables returned by subscribe are dropped throughout, so lint's unused-result check is
 * turned off. The subscriptions made in init run as long as their sources do.
 */
@SuppressLint("CheckResult")
internal class RestaurantsInteractorImpl(
        private val dispatcher: Dispatcher,
        private val prefs: PrefsContract,
        private val serverConnector: ServerConnector,
        private val crypto: Crypto,
        private val messaging: Messaging,
        private val talnotecApi: TalnotecApi,
        private val database: GuestDatabase,
        private val context: Context
) : RestaurantsInteractor {

    // Last stored values of the open restaurant, for the synchronous getters
    private var restaurant: Restaurant? = null
    /**
     * Empty until the brand and restaurant tables first emit.
     */
    private var brandName = ""

    /**
     * Subscriptions made once at construction. They keep the cached fields current and react to
     * socket messages for the object's whole life.
     */
    init {
        observeRestaurant().subscribe({ restaurant = it }, dispatcher::logError)
        // Resolves the displayed brand name whenever either table changes. The restaurant key is
        // read from preferences at each emission, so a key change alone re-resolves nothing until
        // a table emits.
        Flowable.combineLatest(database.brandInfoDao().observeAll(), database.restaurantInfoDao().getRestaurantInfos(),
                BiFunction { brands: List<BrandInfo>, infos: List<RestaurantInfo> ->
                    val info = infos.firstOrNull { it.restaurantKey == prefs.connection.restaurantKey }
                    // Takes the name of the brand whose id equals the matching info's brandId.
                    // With no such brand it falls back to the info's own name, and to an empty
                    // string when that is missing.
                    brands.firstOrNull { it.id == info?.brandId }?.name ?: info?.name.orEmpty()
                }).subscribe({ brandName = it }, dispatcher::logError)
        serverConnector.getMessages().subscribe({ onServerMessage(it) }, dispatcher::logError)
    }

    /**
     * DATA_UPDATED starts a background sync whose outcome is only logged on failure. CONNECT and
     * DISCONNECT set the online flag in preferences. An unavailable back office is logged as an
     * error carrying the message info, and unknown messages are ignored.
     */
    private fun onServerMessage(message: Message) {
        when (message.type) {
            MessageType.DATA_UPDATED -> syncCommonData().subscribe({}, dispatcher::logError)
            MessageType.BACK_OFFICE_NOT_AVAILABLE -> dispatcher.logError(IllegalStateException(message.info))
            MessageType.CONNECT -> prefs.connection.isOnline = true
            MessageType.DISCONNECT -> prefs.connection.isOnline = false
            MessageType.UNKNOWN_SERVER_MESSAGE -> Unit
        }
    }

    override fun getBrandName(): String = brandName

    /**
     * Backed by the cached restaurant, so it is empty before observeRestaurant first emits a row
     * for the current key.
     */
    override fun getRestaurantTitle(): String = restaurant?.name.orEmpty()

    /**
     * The store listing address is built from this app's own package name.
     */
    override val appStoreUrl: String get() = "https://play.google.com/store/apps/details?id=${context.packageName}"

    override fun getRestaurantAddress(): String = restaurant?.address.orEmpty()

    /**
     * Device details come from device preferences. checked moves the call to the IO scheduler and
     * turns a failed response into SendReviewException.
     */
    override fun sendAppFlaw(rating: BigDecimal, flaws: List<AppFlaw>, comment: String): Completable = with(prefs.device) {
        talnotecApi.guestApi.sendAppReview(AppReviewData(context.packageName, deviceId, platform, osVersion, deviceType, model, rating, flaws, comment))
    }.checked(::SendReviewException)

    /**
     * Unlike the checked calls, the response is handed back unexamined, so the caller must test it
     * for failure itself.
     */
    override fun recoverClient(email: String): Single<BaseResponse> = talnotecApi.guestApi
            .recoveryClient(RecoveryClientData(prefs.device.deviceId, prefs.connection.restaurantKey, email))
            .subscribeOnIo()

    // Booking support decides whether the booking item is offered
    override fun observeBookingSupported(): Flowable<Boolean> = prefs.session.observe("IS_BOOKING_SUPPORTED")
            .startWith(0L)
            .map { prefs.session.isBookingSupported }
            .distinctUntilChanged()

    // The newest paid order of the open restaurant: the closed visit the shell asks the guest to rate
    override fun observeLastPaidOrder(): Flowable<Order> = database.orderDao()
            .getRestaurantOrdersByStatus(prefs.connection.restaurantKey.toString(),
                    arrayOf(OrderStatus.PAYED),
                    arrayOf(DeliveryStatus.IN_RESTAURANT, DeliveryStatus.POSTED, DeliveryStatus.DELIVERED))
            .concatMapIterable { orders -> listOfNotNull(orders.maxByOrNull { it.date }) }
            .distinctUntilChanged()

    // POST /tmcrest/getRestaurantsList; the directory replaces the stored one
    override fun loadBrandsAndRestaurants(): Single<Pair<List<BrandInfo>, List<RestaurantInfo>>> = talnotecApi.guestApi
            .getRestaurants(ClientData(BuildConfig.CLIENT_ID, 0L, prefs.device.deviceId))
            .subscribeOnIo()
            .map { response ->
                if (response.isFail()) throw RestaurantNotFoundException(response.resultInfo)
                // Delete and insert share one transaction. A failing insert rolls back the
                // deletes, and Room's table observers, such as the brand name stream in init, see
                // only the final directory.
                database.runInTransaction {
                    database.brandInfoDao().deleteAll()
                    database.brandInfoDao().insertAll(response.brands)
                    database.restaurantInfoDao().deleteRestaurantInfos()
                    database.restaurantInfoDao().insertRestaurantInfos(response.restaurants)
                }
                // toList hands the caller new lists built from the response's contents.
                Pair(response.brands.toList(), response.restaurants.toList())
            }

    /**
     * Same shape as the booking flag. The 0L seed makes the current mode arrive on subscription,
     * every change of the ORDER_MODE key re-reads the mode from preferences, and repeated equal
     * modes are dropped.
     */
    override fun observeOrderMode(): Flowable<OrderMode> = prefs.session.observe("ORDER_MODE")
            .startWith(0L)
            .map { prefs.session.orderMode }
            .distinctUntilChanged()

    override fun setOrderMode(newMode: OrderMode) {
        prefs.session.orderMode = newMode
    }

    // The directory is fetched anew first; a failed fetch is passed on as the error, then what is stored follows
    override fun observeBrandsAndRestaurants(): Flowable<BrandsAndRestaurantsData> = loadBrandsAndRestaurants()
            .map { BrandsAndRestaurantsData(it.first, it.second) }
            .onErrorReturn { BrandsAndRestaurantsData(emptyList(), emptyList(), it) }
            .toFlowable()
            .concatWith(Flowable.combineLatest(database.brandInfoDao().observeAll(), database.restaurantInfoDao().getRestaurantInfos(),
                    BiFunction { brands: List<BrandInfo>, infos: List<RestaurantInfo> -> BrandsAndRestaurantsData(brands, infos) }))
            .onErrorReturn { BrandsAndRestaurantsData(emptyList(), emptyList(), it) }

    /**
     * A null date books for the present moment via nowSeconds(). Otherwise the local date-time is
     * read in the device's default time zone and sent as epoch seconds.
     */
    override fun bookTable(bookingDateTime: LocalDateTime?, numberGuests: Int, comment: String): Completable = talnotecApi.guestApi
            .book(BookingData(prefs.device.deviceId, prefs.connection.restaurantKey,
                    bookingDateTime?.atZone(ZoneId.systemDefault())?.toEpochSecond() ?: nowSeconds(), numberGuests, comment))
            .checked(::BookingException)

    /**
     * Follows observeClient, so before registration the blank client's id is what is sent as text.
     */
    override fun observeGuestId(): Flowable<GuestId> = observeClient().map { GuestId(it.id.toString()) }

    // An unregistered guest gets a blank client
    override fun observeClient(): Flowable<Client> = database.clientDao().observeAll().map { it.firstOrNull() ?: Client() }

    /**
     * Emits only when validity changes, for example once when a synced client with an id, a name
     * and a phone arrives.
     */
    override fun observeRegistered(): Flowable<Boolean> = observeClient().map { isClientValid(it) }.distinctUntilChanged()

    /**
     * The local row is upserted only after the server accepts. A failed response throws
     * SaveClientException inside doOnSuccess, which ends the Completable with that error and
     * leaves the database untouched.
     */
    override fun saveClient(client: Client): Completable = talnotecApi.guestApi
            .saveClient(SaveClientData(prefs.device.deviceId, prefs.connection.restaurantKey,
                    ClientInfo(client.name, client.email, client.phone, client.birthday)))
            .subscribeOnIo()
            .doOnSuccess { if (it.isFail()) throw SaveClientException(it.resultInfo) else database.clientDao().upsert(client) }
            .ignoreElement()

    /**
     * Returns the id the DAO reports for the inserted address, computed on the IO scheduler.
     */
    override fun saveAddress(address: Address): Single<Long> = Single.fromCallable { database.addressDao().insert(address) }.subscribeOnIo()

    override fun deleteAddress(address: Address): Completable = Completable.fromAction { database.addressDao().delete(address) }.subscribeOnIo()

    /**
     * All three must hold. A client with id 5 and a name but a phone of only spaces is not valid,
     * and a blank client fails whenever its id is 0.
     */
    override fun isClientValid(client: Client): Boolean = client.id != 0L && client.name.isNotBlank() && client.phone.isNotBlank()

    /**
     * Each emitted list is flattened to the rows whose key equals the key in preferences at that
     * moment. When none match nothing is emitted, and an unchanged row is not repeated.
     */
    override fun observeRestaurant(): Flowable<Restaurant> = database.restaurantDao().getRestaurants()
            .concatMapIterable { restaurants -> restaurants.filter { it.restaurantKey == prefs.connection.restaurantKey } }
            .distinctUntilChanged()

    override fun observeSocialNetworks(): Flowable<List<SocialNetwork>> = database.socialNetworkDao().getSocialNetworks()

    // Opens the restaurant: its host, key and socket, then /guest/device/register and /guest/brand/get
    override fun connectToRestaurant(restaurantKey: Long, host: String, clientId: Int?, restKeys: List<Long>): Single<Boolean> = database
            .restaurantInfoDao()
            .getRestaurantInfosByKeyAndHost(restaurantKey, host)
            .first(emptyList())
            .map { infos ->
                with(prefs.connection) {
                    // A bare host name gets the http scheme in front and a slash at the end, while
                    // a host already containing :// is kept exactly as given.
                    baseUrl = if (host.contains("://")) host else "http://$host/"
                    this.restaurantKey = restaurantKey
                    // Socket settings come from the first stored info matching key and host. With
                    // none, first(emptyList()) yields an empty list, and the settings become an
                    // empty host and port 0.
                    socketServerUrl = infos.firstOrNull()?.socketHost.orEmpty()
                    socketServerPort = infos.firstOrNull()?.socketPort ?: 0
                    // Resetting the sync time makes the sync below treat its answer as full and
                    // clear the previous restaurant's cached tables.
                    lastSyncTime = 0L
                }
            }
            .flatMap {
                // Preferences are already switched before this call and stay switched even if
                // registration or the sync later fails. Inside this block restaurantKey is the
                // function parameter, which equals the key just stored.
                with(prefs.device) {
                    talnotecApi.guestApi.registerDevice(RegisterData(deviceId, installId, pushToken, platform, model, osVersion, deviceType, restaurantKey))
                }
            }
            .doOnSuccess { if (it.isFail()) throw RegisterDeviceException(it.resultInfo) else messaging.subscribeGuestTopics(it.id) }
            .flatMap { syncCommonData() }
            .map { true }
            .subscribeOnIo()

    // GET /guest/brand/get since the last sync; a full answer (or the first one) replaces the cache
    private fun syncCommonData(): Single<CommonData> {
        // Key and sync time are read when the Single is built, not when it runs. The request and
        // the stored data are therefore both tied to the restaurant current at that call.
        val key = prefs.connection.restaurantKey
        val time = prefs.connection.lastSyncTime
        return talnotecApi.guestApi
                .getCommonData(key, time, Locale.getDefault().language, prefs.device.deviceId)
                // one sync at a time (every socket's DATA_UPDATED starts one): an older answer never overwrites a newer one
                .subscribeOn(Schedulers.single())
                .map { response ->
                    if (response.isFail()) throw RequestCommonDataException(response.resultInfo)
                    // The cache is replaced when the server marks the data full or when this is
                    // the first sync (time 0); otherwise the rows are merged in. After
                    // connectToRestaurant the time is 0, so even a partial answer clears the old
                    // tables.
                    storeCommonData(response.data, key, response.data.full || time == 0L)
                    // The sync time advances only after storing succeeds. A failed store leaves
                    // the old time, so the next sync asks for the same range again.
                    prefs.connection.lastSyncTime = response.data.date
                    response.data
                }
    }

    /**
     * Rows are tagged with the key before inserting. Orders get it as text, matching how
     * observeLastPaidOrder queries them.
     */
    private fun storeCommonData(data: CommonData, key: Long, full: Boolean) = with(database) {
        data.news.forEach { it.restaurantKey = key }
        data.orders.forEach { it.restaurantKey = key.toString() }
        runInTransaction {
            if (full) {
                // A full answer clears only these tables. News, orders, order items, item
                // specifics, restaurants and clients are never cleared here and only receive
                // inserts.
                menuDao().deleteAll(); menuTypeDao().deleteAll(); productTagDao().deleteProductTags()
                recommendationDao().deleteRecommendations(); requestTypeDao().deleteRequestTypes()
                specificityDao().deleteSpecificities(); stopListDao().deleteStopList(); supportLangDao().deleteSupportLangs()
                tableDao().deleteTables(); socialNetworkDao().deleteSocialNetworks(); calculatedOrderDao().deleteAll()
            }
            menuDao().insertAll(data.menu); menuTypeDao().insertAll(data.menuTypes); productTagDao().insertProductTags(data.tags)
            newsDao().insertAll(data.news); orderDao().insertOrders(data.orders); orderItemDao().insert(data.orderItems)
            itemSpecificityDao().insert(data.itemSpecifs); recommendationDao().insertRecommendations(data.recommendations)
            requestTypeDao().insertRequestTypes(data.requestTypes); specificityDao().insertSpecificities(data.specificities)
            stopListDao().insertStopList(data.stopList); supportLangDao().insertSupportLangs(data.supportLangs)
            tableDao().insertTables(data.tables); socialNetworkDao().insertSocialNetworks(data.socialNetworks)
            calculatedOrderDao().insertAll(data.calculatedOrders)
            // The restaurant row gets the current key so observeRestaurant can find it.
            data.restaurant?.let { restaurantDao().insertRestaurant(it.apply { restaurantKey = key }) }
            // After the upsert every other client row is deleted, leaving exactly the synced
            // client, which is the one observeClient picks.
            data.client?.let { clientDao().upsert(it); clientDao().deleteAllExcept(it.id) }
        }
        // Session values are written only once the transaction has finished without throwing. An
        // exception inside it skips them and leaves the previous values.
        with(prefs.session) {
            deliveryMinSum = data.deliveryMinSum
            deliveryTypes = data.deliveryTypes
            paymentTypes = data.deliveryPayTypes
            isOnlinePaymentAllowed = data.merchantAvailable
            isNonDeliveryMerchantAvailable = data.nonDeliveryMerchantAvailable
            isEmailRecoveryAvailable = data.emailRecoveryAvailable
            isUserDataRequired = data.userDataRequired
            isBookingSupported = data.isBookingSupported
            isHideQrButtonInEmptyOrder = data.hideQRButtonInEmptyOrder
            isTablesQrDisableCamera = data.tablesQRDisableCam
            isDiscountCalcEnabled = data.discountCalcEnabled
            // Missing share parameters become empty strings rather than keeping older values.
            shareLandingUrl = data.shareParams?.landingUrl.orEmpty()
            shareDescription = data.shareParams?.description.orEmpty()
            shareImageUrl = data.shareParams?.imageUrl.orEmpty()
        }
    }

    // The QR card shows the client id encrypted with Crypto
    override fun observeGuestIds(): Flowable<GuestId> = observeClient()
            .map { GuestId(it.id.toString(), if (it.id != 0L) crypto.encrypt(it.id.toString()) else "") }

    override fun observeAddresses(id: Long): Flowable<List<Address>> = database.addressDao().observeAddresses(id)

    /**
     * The restaurant key is read when the stream is created, so a later switch of restaurant needs
     * a new subscription; the same holds for active news below.
     */
    override fun observeNews(newsId: Long): Flowable<News> = database.newsDao().observeByNewsId(newsId, prefs.connection.restaurantKey)

    override fun observeActiveNews(): Flowable<List<News>> = database.newsDao().observeActive(true, prefs.connection.restaurantKey)

    /**
     * Unlike the two above, this covers news of every restaurant.
     */
    override fun observeAllNews(): Flowable<List<News>> = database.newsDao().observeAll()

    // Called with the client id: the client's latest address
    override fun observeAddress(clientId: Long): Flowable<Address> = database.addressDao().observeLatestAddress(clientId)

    /**
     * Shared by the calls that only need success or failure. It runs on the IO scheduler, throws
     * the exception that failure builds from resultInfo on a failed response, and drops the
     * response body.
     */
    private fun Single<out BaseResponse>.checked(failure: (String) -> GuestException): Completable = subscribeOnIo()
            .doOnSuccess { if (it.isFail()) throw failure(it.resultInfo) }
            .ignoreElement()
}
