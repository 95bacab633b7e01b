/*
 * Listener a host implements for product taps, adds and favorite clicks.
 */
package ru.talnotec.guest.view.behavior

import ru.talnotec.guest.core.model.talnotec.ProductItem

interface ProductsCallback {
    fun onFavoriteClick(product: ProductItem)
    fun onProductAdd(product: ProductItem)
    fun onProductClick(product: ProductItem)
}
