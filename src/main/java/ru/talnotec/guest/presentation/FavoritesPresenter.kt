/*
 * Lists the user's favorite products on top of the shared product-list presenter, reusing its
 * interactors, its comparator and its products field. Each new favorites emission is mapped to
 * product items, then sorted and shown on the main thread.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.view.FavoritesView
import ru.talnotec.util.addTo

class FavoritesPresenter(
    context: Context,
    dispatcher: Dispatcher,
    productsInteractor: ProductsInteractor,
    ordersInteractor: OrdersInteractor,
    restaurantsInteractor: RestaurantsInteractor
) : BaseProductsPresenter<FavoritesView>(
    context, dispatcher,
    productsInteractor,
    ordersInteractor, restaurantsInteractor
) {

    override fun loadData() {
        productsInteractor.favoriteProducts()
            .switchMap {
                ordersInteractor.mapToProductItems(
                    Observable.fromArray(it).toFlowable(BackpressureStrategy.BUFFER)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Stored sorted before display, so products matches the order the view shows.
                products = it.sortedWith(productComparator)
                view?.showProducts(products)
            }, {
                handleError(it)
            })
            .addTo(disposables)
    }
}
