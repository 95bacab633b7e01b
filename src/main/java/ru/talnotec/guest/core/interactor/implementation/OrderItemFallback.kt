/*
 * Picks the first item of a list, or the item given at construction when the list is empty.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

private class OrderItemFallback(private val item: OrderItem): Function<List<OrderItem>, OrderItem> {
    override fun apply(it: List<OrderItem>): OrderItem = it.firstOrNull() ?: item
}
