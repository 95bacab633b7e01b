package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.Product
import ru.talnotec.guest.presentation.model.Review

interface ProductView : View {
    /**
     * The view supplies the id of the product its presenter must load.
     */
    val productId: Long
    fun showProductDetails(product: Product)
    fun showAccountRequired(messageResId: Int)
    fun showReview(review: Review)
    fun showItemEditor(productId: Long)
    /**
     * Opens the profile screen so the user can fill in the account.
     */
    fun showCreateProfile()
}
