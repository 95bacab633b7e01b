/*
 * Mutable holder for a product group's id, title and items.
 */
package ru.talnotec.guest.presentation

import ru.talnotec.guest.core.model.talnotec.ProductItem

class ProductsCache(
    var groupId: Long? = null,
    var title: String = "",
    var items: List<ProductItem> = emptyList()
)
