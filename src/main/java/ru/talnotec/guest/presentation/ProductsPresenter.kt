/*
 * Feeds a ProductsView with one category's products and the restaurant's active news, on top of
 * BaseProductsPresenter. loadData either opens the data streams or redraws from the state already
 * held in cache and promos. loadItems pairs the category's product items with a title stream,
 * waits 100 ms for changes to settle, sorts by the current filter and replaces cache on the main
 * thread before drawing. loadPromos keeps news that has an image, newest first. Every subscription
 * is added to disposables.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.ProductsView
import ru.talnotec.util.addTo
import java.util.concurrent.TimeUnit

class ProductsPresenter(
        context: Context,
        dispatcher: Dispatcher,
        productsInteractor: ProductsInteractor,
        ordersInteractor: OrdersInteractor,
        restaurantsInteractor: RestaurantsInteractor
) : BaseProductsPresenter<ProductsView>(
        context,
        dispatcher,
        productsInteractor,
        ordersInteractor,
        restaurantsInteractor) {

    companion object {}

    enum class ProductFilter {
        FOR_CHEAPER,
        FOR_MORE_EXPENSIVE,
        PLACE_ALL
    }

    /**
     * Replaced as a whole on each product emission, so showItems, showTitle and hasGroup always
     * read one consistent group, title and item list.
     */
    private var cache: ProductsCache = ProductsCache()

    private var promos: List<NewsItem> = emptyList()

    private var filter: ProductFilter = ProductFilter.PLACE_ALL

    init {
        restaurantsInteractor.observeRestaurant()
                .subscribe({ r -> currency = r.currency }, ::handleError)
                .addTo(disposables)
    }

    /**
     * Read at emission time inside the subscriber, so a filter set by setFilter applies to the
     * next list sorted.
     */
    private fun selectComparator(): Comparator<in ProductItem> = when (filter) {
        ProductFilter.FOR_CHEAPER -> categoryComparator
        ProductFilter.FOR_MORE_EXPENSIVE -> productComparator
        ProductFilter.PLACE_ALL -> productItemComparator
    }

    private fun loadItems() {
        checkAccount()
        Flowable.just(view?.categoryId)
                .flatMap { id ->
                    // -1 stands for "no category selected"
                    val groupId = if (id == -1L) null else id
                    // Emits nothing until both the item stream and the title stream have each
                    // produced a value, then re-emits when either changes.
                    Flowable.combineLatest(
                            ordersInteractor.mapToProductItems(productsInteractor.observeProductsByCategory(groupId)),
                            titleFor(groupId),
                            BiFunction<List<ProductItem>, String, Triple<Long?, String, List<ProductItem>>> { items, title ->
                                Triple(groupId, title, items)
                            }
                    )
                }
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (groupId, title, items) ->
                    cache = ProductsCache().apply {
                        this.groupId = groupId
                        this.title = title
                        // Sorting happens here rather than upstream, so the stored list is already
                        // in display order.
                        this.items = items.sortedWith(selectComparator())
                    }
                    showContent()
                }, ::handleError)
                .addTo(disposables)
    }

    private fun loadPromos() {
        restaurantsInteractor.observeActiveNews()
                .map { n ->
                    n.filter { it.imageUrl.isNotBlank() }.map {
                        NewsItem(it.id, it.title,
                                it.description, it.url, it.imageUrl, it.date)
                    }.sortedByDescending {
                        // Newest first: a later date sorts ahead of an earlier one.
                        it.date
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            promos = it
                            showPromos()
                        },
                        ::handleError
                )
                .addTo(disposables)
    }

    private fun showItems() {
        view?.apply {
            showProducts(cache.items)
            // Promos appear only at the top level (categoryId -1). Inside a category the news list
            // is cleared.
            showNewsItems(if (categoryId == -1L) promos else emptyList())
        }
    }

    private fun showPromos() {
        view?.showNewsItems(promos)
    }

    private fun showTitle() {
        view?.apply {
            // The second argument is always an empty string.
            showScreenTitle(cache.title, "")
        }
    }

    private fun showContent() {
        showItems()
        showTitle()
    }

    override fun loadData() {
        // When isDetached is true, both streams are subscribed. Otherwise only the held promos and
        // cache are redrawn, with no new subscription.
        if (isDetached) {
            loadPromos()
            loadItems()
        } else {
            showPromos()
            showContent()
        }
    }

    fun checkAccount() {
        // Called at the start of every loadItems, so each reload adds another registration
        // subscription.
        restaurantsInteractor.observeRegistered()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The profile card stays visible while the account is not registered
                            // and is hidden once it is.
                            view?.setProfileCardVisible(!it)
                        },
                        ::handleError
                )
                .addTo(disposables)
    }

    fun hasGroup(): Boolean {
        // groupId is null when the view's categoryId was -1, so this is false at the top level.
        return cache.groupId != null
    }

    fun onItemClick(item: ProductItem) {
        // Group items are added to the view's path; plain products open the product screen by id.
        if (item.isGroup) {
            view?.showProductGroup(item)
        } else {
            view?.showProduct(item.id)
        }
    }

    private fun titleFor(id: Long?): Flowable<String> {
        // A category's title is the name of the product with that id. The top level is titled by
        // order mode, one string per RESTAURANT, DELIVERY or PICKUP.
        return if (id != null) {
            productsInteractor.observeProduct(id)
                    .map { it.name }
        } else {
            restaurantsInteractor.observeOrderMode()
                    .map {
                        when (it) {
                            OrderMode.RESTAURANT -> getString(R.string.title_menu_restaurant)
                            OrderMode.DELIVERY -> getString(R.string.title_menu_delivery)
                            OrderMode.PICKUP -> getString(R.string.title_menu_pickup)
                        }
                    }
        }
    }

    fun onPromoClick(item: NewsItem) {
        view?.showNewsItem(item)
    }

    fun setFilter(productFilter: ProductFilter) : Boolean {
        filter = productFilter
        // Changing the filter starts a fresh loadItems subscription, which re-sorts and redraws.
        // The return value is always true.
        loadItems()
        return true
    }

}
