/*
 * Completes an OrderData from the order id and items given at construction plus the specificities
 * it receives; the specificity list is used as received, with no filtering.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.api.OrderData
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

internal class OrderDataBuilder(
    private val order: Order,
    private val items: List<OrderItem>
) :
    Function<List<ItemSpecificity>, OrderData> {
    override fun apply(t: List<ItemSpecificity>): OrderData {
        return OrderData(order.id, items, t)
    }
}
