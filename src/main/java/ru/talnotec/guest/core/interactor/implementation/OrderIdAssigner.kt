/*
 * Writes a fixed order id onto every item of a list in place and returns that same list, so
 * callers see the mutated items.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

private class OrderIdAssigner(private val orderId: String) : Function<List<OrderItem>, List<OrderItem>> {
    override fun apply(t: List<OrderItem>) = assignOrderId(t)

    private fun assignOrderId(items: List<OrderItem>): List<OrderItem> {
        items.forEach { it.orderId = orderId }
        return items
    }
}
