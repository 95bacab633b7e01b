/*
 * Base presenter for screens that show a list of products, keeping the shown list, the
 * restaurant's currency and whether the current order can still be edited. The currency
 * subscription starts at construction, before any view is bound. On a bind with isDetached true,
 * the subclass's loadData runs and the order-state stream starts feeding the editable flag. On any
 * other bind the cached products are redrawn without loading again. Every subscription is added to
 * disposables.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.presentation.view.BaseProductsView
import ru.talnotec.util.addTo

/**
 * {@link BasePresenter} implementation with list of products
 */
abstract class BaseProductsPresenter<V : BaseProductsView>(context: Context, dispatcher: Dispatcher,
                                                           protected val productsInteractor: ProductsInteractor,
                                                           protected val ordersInteractor: OrdersInteractor,
                                                           protected val restaurantsInteractor: RestaurantsInteractor
) : BasePresenter<V>(context, dispatcher) {

    /**
     * Cached list that onBindView hands straight to the view when it is not loading again.
     */
    protected var products: List<ProductItem> = emptyList()
    /**
     * Stays empty until the restaurant stream first emits.
     */
    protected var currency = ""
    /**
     * Starts true, so add clicks open the editor until observeOrderState delivers the real value.
     */
    protected var editable = true

    protected val productItemComparator = productsInteractor.getProductItemComparator()
    protected val categoryComparator = productsInteractor.getPriceAscendingComparator()

    protected val productComparator = productsInteractor.getPriceDescendingComparator()

    /**
     * No observeOn here, so currency is written on whatever thread the restaurant stream emits on.
     */
    init {
        restaurantsInteractor.observeRestaurant()
                .subscribe({ restaurant -> currency = restaurant.currency }) { throwable -> handleError(throwable) }
                .addTo(disposables)
    }

    /**
     * Add clicks open the item editor only while the order is editable; otherwise they show a
     * not-editable notice.
     */
    fun onProductAddClick(item: ProductItem) {
        if (editable)
            view?.showItemEditor(item.id)
        else view?.showInfo(context.getString(R.string.alert_order_not_editable))
    }

    /**
     * A favorite already on the item is passed to the interactor's removeFavorite. Without one, the
     * id is added and the first observed favorite, if any, is stored on the item. In both cases the
     * item is redrawn afterwards.
     */
    fun toggleFavorite(item: ProductItem) {
        (item.isFavorite?.let { f -> productsInteractor.removeFavorite(f) }
                ?: productsInteractor.addFavorite(item.id)
                        .flatMap {
                            // firstOrError takes only the first favorites emission; an empty list
                            // leaves isFavorite as it was, yet the item is still refreshed. Errors
                            // are handled in doOnError, so the subscriber's own error callback is
                            // empty.
                            productsInteractor.observeFavorites(item.id)
                                    .firstOrError()
                                    .doOnSuccess { f -> if (f.isNotEmpty()) item.isFavorite = f[0] }

                        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e -> handleError(e) }
                .doOnSuccess { view?.refreshProduct(item) }
                .subscribe({ }, { })
                .addTo(disposables)
    }

    /**
     * The first branch starts loading and order-state tracking; the else branch only redraws, so
     * it opens no second subscription.
     */
    override fun onBindView(view: V) {
        if (isDetached) {
            loadData()
            ordersInteractor.observeOrderState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ editable = it }, { handleError(it) })
                    .addTo(disposables)
        } else {
            view.showProducts(products)
        }
    }

    /**
     * Called only from onBindView when isDetached is true.
     */
    abstract fun loadData()
}
