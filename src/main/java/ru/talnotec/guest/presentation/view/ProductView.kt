package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.Product
import ru.talnotec.guest.presentation.model.Review

interface ProductView : View {
    /**
     * The view supplies the id of the product its presenter must load.
     */
    val productId: Long
    fun showProductDetails(product: Product)
    fun showQuantity(quantity: Int)
    fun showReview(review: Review)
    fun showProductById(id: Long)
    /**
     * Resets the shown product before another one is loaded.
     */
    fun clearProduct()
}
