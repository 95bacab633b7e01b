/*
 * Groups order items, one restaurant, products, stop-list entries and presentation specificities
 * into a single immutable value, so they can be passed together.
 */
package ru.talnotec.guest.presentation.order

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity

data class RawItemsData(
        val orderItems: List<OrderItem>,
        val restaurant: Restaurant,
        val products: List<Product>,
        val stopList: List<StopList>,
        val specifs: List<PresentationItemSpecificity>
)
