/*
 * Immutable UI data for one product: identity, text, price with currency, image, weight and unit,
 * tags and rating. Only isFavorite and count are var, so those two can change on an existing
 * instance. Money, count and rating are BigDecimal values defaulting to zero.
 */
package ru.talnotec.guest.presentation.model

import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag

/**
 * UI класс продукта
 */
data class Product(
    val id: Long = 0L,
    val name: String = "",
    val description: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val imageUrl: String = "",
    val currency: String = "",
    val isAddAllowed: Boolean = true,
    var isFavorite: Boolean = false,
    var count: BigDecimal = BigDecimal.ZERO,
    val weight: String = "",
    val unit: String = "",
    val tags: List<ProductTag> = listOf(),
    val rating: BigDecimal = BigDecimal.ZERO
) {
    /**
     * Prints every constructor property, including the tags list.
     */
    override fun toString(): String {
        return "Product(id=$id, name=$name, description=$description, price=$price, imageUrl=$imageUrl, currency=$currency, isAddAllowed=$isAddAllowed, isFavorite=$isFavorite, count=$count, weight=$weight, unit=$unit, tags=$tags, rating=$rating)"
    }
}
