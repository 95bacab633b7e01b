/*
 * Drives a screen that lists brands and restaurants, loads their data and connects to a chosen
 * restaurant. Loading starts from a network connectivity stream: when the device is connected and
 * no restaurants are held yet, brands, restaurants and news are combined into item lists kept in
 * fields and drawn by updateView. The view mode decides whether brands or restaurants are shown,
 * and a level with a single choice is skipped by opening that choice directly. Selecting a
 * restaurant and receiving an in-app message both go through loadRestaurant, whose disposable
 * keeps a second connection from starting while one runs.
 */
package ru.talnotec.guest.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.interactor.implementation.BrandsAndRestaurantsData
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.messaging.MessageReceiver
import ru.talnotec.guest.presentation.model.BrandItem
import ru.talnotec.guest.presentation.model.RestaurantItem
import ru.talnotec.guest.presentation.view.RestaurantsView
import ru.talnotec.util.addTo
import ru.talnotec.util.cast
import ru.talnotec.util.getBestLastKnownLocation

class RestaurantsPresenter(context: Context,
                           dispatcher: Dispatcher,
                           private val messageMonitor: MessageMonitor,
                           private val restsInteractor: RestaurantsInteractor,
                           private val prefs: PrefsContract)
    : BasePresenter<RestaurantsView>(context, dispatcher), MessageReceiver {
    // diposables
    private var dataLoadDisposable: Disposable = Disposables.disposed()
    /**
     * Guards onBackFromMainActivity so a reload is started only when the previous one has
     * finished.
     */
    private var backLoadDisposable: Disposable = Disposables.disposed()
    /**
     * While not disposed, a restaurant connection is in progress and onSelectRestaurant ignores
     * further selections.
     */
    private var restaurantLoadDisposable: Disposable = Disposables.disposed()
    private var connectivityDisposable: Disposable = Disposables.disposed()

    // data
    private var brands: List<BrandItem> = emptyList()
    private var restaurants: List<RestaurantItem> = emptyList()
    private var news: List<News> = emptyList()

    // ui state
    private var refreshRequested: Boolean = false
    /**
     * Null means no brand filter, so getSelectedBrandRestaurants returns every restaurant.
     */
    private var selectedBrand: BrandItem? = null
    /**
     * Stays UNDEFINED until the first updateView picks a mode from the brand count; showBrands and
     * showRestaurants then fix it.
     */
    private var viewMode: ViewMode = ViewMode.UNDEFINED

    /**
     * Observation starts at construction, so data can load before any view is attached.
     */
    init {
        observeConnectivity()
    }

    //region Data
    private fun getBrandsAndRestaurants() =
        Flowable.combineLatest(restsInteractor.observeBrandsAndRestaurants().onBackpressureLatest(),
            restsInteractor.observeAllNews(),
            BiFunction { brandsAndRestaurants: BrandsAndRestaurantsData, newsList: List<News> ->
                news = newsList
                // Lists are rebuilt only when restaurants arrive; an empty emission keeps the
                // previous items and still passes on its error. News is assigned first because
                // both builders subtract shown news from it.
                if (brandsAndRestaurants.restaurants.isNotEmpty()) {
                    // Brands must be built before restaurants, since buildRestaurantItems reads
                    // the brand image from the brands field.
                    brands = buildBrandItems(brandsAndRestaurants.brands, brandsAndRestaurants.restaurants)
                    restaurants = buildRestaurantItems(brandsAndRestaurants.restaurants)
                }
                // The raw data is passed on so doOnNext can report its error field on the main
                // thread.
                brandsAndRestaurants
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { brandsAndRestaurants ->
                brandsAndRestaurants.error?.let { handleError(it) }
            }

    /**
     * Callers only check whether a location exists, to tell the view if distance information can
     * be shown.
     */
    private fun getLocation(): Location? =
        context.getSystemService(Context.LOCATION_SERVICE)
            .cast<LocationManager>().getBestLastKnownLocation(context)

    /**
     * Example: with brand 3 selected, only restaurants whose brandId is 3 are returned.
     */
    private fun getSelectedBrandRestaurants(): List<RestaurantItem> =
        if (selectedBrand == null) restaurants
        else restaurants.filter { it.brandId == selectedBrand?.id }
    //endregion

    //region UI state
    private fun updateView() {
        // Without an attached view nothing is drawn and the view mode is left unchanged.
        if (view == null) return

        when(viewMode) {
            // First display: two or more brands start on the brand list, otherwise the restaurant
            // list is shown.
            ViewMode.UNDEFINED -> if (brands.size > 1) showBrands() else showRestaurants()
            ViewMode.BRANDS -> showBrands()
            ViewMode.RESTAURANTS -> showRestaurants()
        }

        // A pending refresh is cleared only once more than one restaurant is held; until then it
        // stays set.
        if (refreshRequested && restaurants.size > 1) {
            refreshRequested = false
            view?.hideRestaurants()
        }
    }

    private fun showBrands() {
        viewMode = ViewMode.BRANDS
        view?.showBrandsAndRestaurants(brands, getSelectedBrandRestaurants(), getLocation() != null)
    }

    private fun showRestaurants() {
        viewMode = ViewMode.RESTAURANTS
        // A single restaurant is opened at once instead of showing a one-item list.
        if (restaurants.size == 1) onSelectRestaurant(restaurants.first())
        else view?.showRestaurants(getSelectedBrandRestaurants(), brands.size <= 1, getLocation() != null)
    }

    @SuppressLint("MissingPermission")
    private fun observeConnectivity() {
        connectivityDisposable = ReactiveNetwork.observeNetworkConnectivity(context)
            .subscribeOn(Schedulers.io())
            .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Loads only while nothing has been loaded, so regaining the network after data
                // arrived does not reload.
                if (restaurants.isEmpty()) {
                    // The previous subscription is dropped first so two loads never update the
                    // fields at once.
                    if (!dataLoadDisposable.isDisposed) dataLoadDisposable.dispose()
                    dataLoadDisposable = getBrandsAndRestaurants()
                        .subscribe(
                            { updateView() },
                            { handleError(it) }
                        )
                        .also { it.addTo(disposables) }
                }
            }.also { it.addTo(disposables) }
    }

    /**
     * Only sets the flag; updateView acts on it the next time it runs.
     */
    fun requestRefresh() { refreshRequested = true }

    fun getSelectedBrandTitle(): String {
        val sameBrandRestaurants = getSelectedBrandRestaurants()
        // The title is empty when the selected brand has at most one restaurant or no brand is
        // selected.
        return if (sameBrandRestaurants.size > 1) selectedBrand?.name ?: "" else ""
    }

    /**
     * True only on the restaurant list when there are at least two brands to go back to.
     */
    fun hasBrandChoice() = viewMode == RestaurantsPresenter.ViewMode.RESTAURANTS && brands.size > 1
    //endregion

    //region Actions
    fun refreshIfLoaded() {
        // Redraws only after data exists, so the view's empty state is not replaced by empty
        // lists.
        if (restaurants.isNotEmpty()) updateView()
    }

    fun onBackFromMainActivity() {
        // The success callback is empty, so this call does not redraw the view by itself.
        if (backLoadDisposable.isDisposed) {
            backLoadDisposable = restsInteractor.loadBrandsAndRestaurants()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { handleError(it) }
                ).also { it.addTo(disposables) }
        }
    }

    /**
     * Always reports the press as handled; with a view attached it clears the brand filter and
     * returns to the brand list.
     */
    fun onBackPressed(): Boolean {
        if (view != null) {
            viewMode = ViewMode.BRANDS
            selectedBrand = null
            showBrands()
        }

        return true
    }

    fun onRefresh() { updateView() }
    //endregion

    //region Presenter view lifecycle
    override fun attachView(view: RestaurantsView) {
        // The presenter receives messages while its view is attached.
        messageMonitor.addReceiver(this)
        super.attachView(view)
    }

    override fun detachView(view: RestaurantsView) {
        messageMonitor.removeReceiver(this)
        super.detachView(view)
    }

    override fun onBindView(view: RestaurantsView) {
        // Connectivity observation is restarted if its subscription has been disposed.
        if (connectivityDisposable.isDisposed) observeConnectivity()
        // update data and view
        // A load still running from the connectivity observer is reused and the view is drawn from
        // current data instead of subscribing twice.
        if (dataLoadDisposable.isDisposed) {
            dataLoadDisposable = getBrandsAndRestaurants()
                .subscribe(
                    { updateView() },
                    { throwable -> handleError(throwable) }
                )
                .also { it.addTo(disposables) }
        }
        else
            updateView()
    }
    //endregion

    //region Restaurants
    fun onSelectRestaurant(item: RestaurantItem): Unit =
        if (restaurantLoadDisposable.isDisposed)
            /**
             * Runs only when no restaurant connection is in progress; the progress message is
             * shown before the connection starts.
             */
            showMessage(getFormattedString(R.string.progress_load_restaurant_data, item.name))
                .also {
                    // The second argument to openMainScreen is true only when there are fewer than
                    // two brands and fewer than two restaurants.
                    loadRestaurant(item.key, item.host, item.clientId,
                         { view?.openMainScreen(item.key,
                                 (brands.size < 2 && restaurants.size < 2)) }
                    )
                }
        else Unit

    private fun loadRestaurant(restaurantKey: Long, host: String, clientId: Int?, onLoaded: () -> Unit) {
        val sameBrandRestKeys = mutableListOf<Long>()
        // Example: with restaurants key 5 brand 1, key 6 brand 1 and key 7 brand 2, connecting to
        // key 5 on the same host sends keys [5, 6]. Several matches add their brand's keys again.
        val sameRestaurants = restaurants.filter { it.key == restaurantKey && it.host == host }
        sameRestaurants.forEach {
            sameBrandRestKeys.addAll(restaurants.filter { r -> r.brandId == it.brandId }
                .map { r -> r.key })
        }

        restaurantLoadDisposable =
            restsInteractor
                .connectToRestaurant(restaurantKey, host, clientId, sameBrandRestKeys)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { clearMessage().also { restaurantLoadDisposable.dispose() } })
                .subscribe(
                    { opened -> if (opened) onLoaded() },
                    { error -> handleError(error) }
                )
                .also { it.addTo(disposables) }
    }
    //endregion

    //region Brands
    fun selectBrand(id: Long) {
        if (view == null) return else {
            // An unknown id leaves selectedBrand null, so all restaurants are listed.
            selectedBrand = brands.firstOrNull { it.id == id }
            val sameBrandRestaurants = getSelectedBrandRestaurants()
            // A brand with one restaurant opens it directly and the filter is cleared, so the
            // lists stay unfiltered afterwards.
            if (sameBrandRestaurants.size == 1) {
                onSelectRestaurant(sameBrandRestaurants.first())
                selectedBrand = null
            } else {
                showRestaurants()
            }
        }
    }
    //endregion

    override fun shouldShow(message: InAppMessage): Boolean = onMessageReceived(message)

    /**
     * Always returns true, so shouldShow accepts every message.
     */
    fun onMessageReceived(message: InAppMessage): Boolean {
        // Cancelling any running connection first triggers its doFinally, which clears the old
        // progress message before the new one is shown.
        restaurantLoadDisposable.dispose()
        showMessage(when (message.type) {
            MessageType.NEWS -> getFormattedString(R.string.progress_loading_news, message.title)
            MessageType.PENDING_ORDER -> getString(R.string.progress_loading_order)
            else -> getString(R.string.progress_loading_restaurant)
        })

        // No clientId is passed for message-driven connections; the message is shown only after
        // the restaurant opens.
        loadRestaurant(message.restaurantKey, message.host, null) { view?.showInAppMessage(message) }
        return true
    }

    //region Data binding
    private fun buildBrandItems(brandInfos: List<BrandInfo>,
                                restaurantInfos: List<RestaurantInfo>): List<BrandItem> =
        brandInfos.map {
            // Example: a restaurant with newsIds [1, 2, 3] and a shown news item with id 2 adds 1
            // and 3 to the brand's unread list, and its bonuses join the brand sum.
            val rests = restaurantInfos.filter { r -> r.brandId == it.id }
            val n = mutableListOf<Int>()
            for (r in rests) n.addAll(
                r.newsIds - news.filter { n -> n.restaurantKey == r.restaurantKey && n.shown }
                    .map { n -> n.id.toInt() }
            )
            BrandItem(it.id, it.name, it.image, it.restCount, rests.sumOf { r -> r.bonuses }, n, false)
        }

    private fun buildRestaurantItems(restaurantInfos: List<RestaurantInfo>): List<RestaurantItem> =
        restaurantInfos.map {
            // Unread news for one restaurant: its news ids minus those of its news already marked
            // shown.
            val rnews = it.newsIds.minus(news
                .filter { n -> it.restaurantKey == n.restaurantKey && n.shown }
                .map { n -> n.id.toInt() }
            )

            val brandImage = brands.firstOrNull { b -> it.brandId == b.id }
            // Restaurants whose brand is not in the brands list get an empty image string.
            val brand: String = brandImage?.image ?: ""
            // Coordinates that do not parse as numbers become null.
            RestaurantItem(it.restaurantKey, it.host, it.name, it.address,
                it.imageUrl, it.id, it.brandId, it.bonuses, it.latitude.toDoubleOrNull(),
                it.longitude.toDoubleOrNull(), rnews, false, it.clientId, brand)
        }
    //endregion

    enum class ViewMode { UNDEFINED, BRANDS, RESTAURANTS }
}
