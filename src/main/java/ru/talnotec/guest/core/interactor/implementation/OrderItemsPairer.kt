/*
 * Pairs the Order fixed at construction with each item list it receives, order first, so
 * downstream code gets both together.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

internal class OrderItemsPairer(private val order: Order) :
    Function<List<OrderItem>, Pair<Order, List<OrderItem>>> {
    override fun apply(t: List<OrderItem>): Pair<Order, List<OrderItem>> {
        return Pair(order, t)
    }
}
