/*
 * Holds a product as shown in a menu list: its display fields, price with currency, the count in
 * the cart, a favorite mark and matched tags. The secondary constructor builds one from a Product
 * entity, a currency, an optional stop-list entry, a count and the full tag catalogue. isFavorite
 * is the only mutable field.
 */
package ru.talnotec.guest.core.model.talnotec

import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.Favorite
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.util.isPositive

data class ProductItem(
        override val id: Long,
        val name: String = "",
        val description: String = "",
        val isGroup: Boolean = false,
        val price: BigDecimal = BigDecimal.ZERO,
        val currency: String = "",
        val imageUrl: String = "",
        val isAddAllowed: Boolean = true,
        val sort: Int = 0,
        val count: BigDecimal = BigDecimal.ZERO,
        var isFavorite: Favorite? = null,
        val tags: List<ProductTag> = emptyList()
) : Identifiable {
    /**
     * Adding is allowed when there is no stop-list entry or its rest is null; otherwise it follows
     * rest.isPositive. Tags keep catalogue order, and tag ids missing from the catalogue are
     * dropped.
     */
    constructor(product: Product, currency: String,
                stopList: StopList?, count: BigDecimal, allTags: List<ProductTag>) : this(
            id = product.id,
            name = product.name,
            description = product.description,
            isGroup = product.isGroup,
            price = product.price,
            currency = currency,
            imageUrl = product.previewUrl,
            isAddAllowed = stopList?.rest?.isPositive ?: true,
            sort = product.sort,
            count = count,
            isFavorite = product.isFavorite,
            tags = allTags.filter { product.tagIds.contains(it.id) }
    )
}
