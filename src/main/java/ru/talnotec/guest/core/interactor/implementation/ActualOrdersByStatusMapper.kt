/*
 * Indexes a list of orders by delivery status, giving at most one order per status.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.Order

private typealias StatusOrderPair = Pair<DeliveryStatus, Order>

internal object ActualOrdersByStatusMapper : Function<List<Order>, Map<DeliveryStatus, Order>> {
    override fun apply(t: List<Order>): Map<DeliveryStatus, Order> {
        val capacity = t.size.coerceAtLeast(16)

        return buildMap<DeliveryStatus, Order>(capacity) {
            val pairs: List<StatusOrderPair> = t.map { x -> x.deliveryStatus to x }

            // putAll keeps the last pair per key, so of two orders sharing a status the later one
            // in the list stays.
            putAll(pairs)
        }
    }
}
