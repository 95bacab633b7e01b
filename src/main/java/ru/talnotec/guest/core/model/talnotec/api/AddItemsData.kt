/*
 * Request body adding items and their specificities to an existing order; every field has an empty
 * or zero default, so a no-argument instance can be built.
 */
package ru.talnotec.guest.core.model.talnotec.api

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

class AddItemsData(
    val deviceId: String = "",
    val restaurantKey: Long = 0,
    val orderId: String = "",
    val items: List<OrderItem> = listOf(),
    val specificities: List<ItemSpecificity> = listOf()
)
