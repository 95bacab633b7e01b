package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.ProductItem

/**
 * Shared contract for screens that list products and open their details.
 */
interface BaseProductsView : View {
    fun showProductById(id: Long)

    fun showProductDetails(product: ProductItem)

    fun showProducts(products: List<ProductItem>)
}
