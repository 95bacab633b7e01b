/*
 * Shared contract for product-list screens: it shows and refreshes products and opens the item
 * editor by product id.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.ProductItem

interface BaseProductsView : View {
    fun showItemEditor(productId: Long)

    fun refreshProduct(product: ProductItem)

    fun showProducts(products: List<ProductItem>)
}
