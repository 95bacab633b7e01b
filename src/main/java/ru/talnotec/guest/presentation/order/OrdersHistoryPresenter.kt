/*
 * Runs the order history screen. When a view is bound, it subscribes to the stored orders, sorts
 * them with the interactor's comparator and passes them to the view, and it also records the
 * latest order-state flag. Clicking an order loads that order's items, resolves their products
 * into sorted product items and shows them once. Every subscription is added to the shared
 * disposables, and errors go to handleError.
 */
package ru.talnotec.guest.presentation.order

import android.content.Context
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.presentation.BasePresenter
import ru.talnotec.guest.presentation.view.OrdersHistoryView
import ru.talnotec.util.addTo

class OrdersHistoryPresenter(
            context: Context,
            dispatcher: Dispatcher,
            private val productsInteractor: ProductsInteractor,
            private val ordersInteractor: OrdersInteractor
) :
            BasePresenter<OrdersHistoryView>(context, dispatcher) {

    /**
     * Last sorted order list, kept so that each showOrders call reads the cached field.
     */
    private var orders: List<Order> = emptyList()
    private var firstLoad: Boolean = true
    /**
     * Both comparators are fetched once, when the presenter is constructed.
     */
    private val orderComparator: Comparator<Order> = ordersInteractor.orderComparator
    private val productComparator: Comparator<ProductItem> = productsInteractor.getProductItemComparator()

    override fun onBindView(view: OrdersHistoryView) {
        if (isDetached) {
            // The sorted list is stored before the switch to the main thread, so the view is shown
            // the field rather than the emitted value.
            ordersInteractor.observeOrders()
                    .map { orders -> orders.sortedWith(orderComparator) }
                    .doOnNext { this.orders = it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ view.showOrders(orders) }, ::handleError)
                    .addTo(disposables)

            // Each emitted order-state value overwrites firstLoad.
            ordersInteractor.observeOrderState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ firstLoad = it }, this::handleError)
                    .addTo(disposables)
        }
    }

    fun onClickHistory(item: Order) {
        view?.showInfo("")

        // Goes from the order id to its order items, then their product ids, then products, then
        // product items. firstOrError takes only the first result, so later updates don't reopen
        // the details, and an empty stream reaches handleError.
        ordersInteractor.observeOrderItemsByIds(arrayOf(item.id))
                .flatMap { orderItems -> productsInteractor.observeProductsByIds(*orderItems.map { it.productId }.toLongArray()) }
                .flatMap { topItems -> ordersInteractor.mapToProductItems(Flowable.just(topItems)) }
                .map { topItems -> topItems.sortedWith(productComparator) }
                .observeOn(AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribe({
                    // Clears the info shown when the click began, before the details appear.
                    view?.hideInfo()
                    view?.showOrderDetails(item, it)
                }, ::handleError)
                .addTo(disposables)
    }
}
