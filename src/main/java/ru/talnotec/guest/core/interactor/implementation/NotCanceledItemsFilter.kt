/*
 * Drops order items whose status is CANCELED and keeps every other status in the original order;
 * an empty list gives an empty list.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus

private object NotCanceledItemsFilter : Function<List<OrderItem>, List<OrderItem>> {
    override fun apply(it: List<OrderItem>) = it.filter { it.status != OrderItemStatus.CANCELED }
}
