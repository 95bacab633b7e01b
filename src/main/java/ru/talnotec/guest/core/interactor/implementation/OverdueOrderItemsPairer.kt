/*
 * Pairs the Order fixed at construction with the received items and wraps that single pair in a
 * one-item Flowable, so it fits a flatMap over Flowables.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.Flowable
import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

internal class OverdueOrderItemsPairer(private val order: Order) :
    Function<List<OrderItem>, Flowable<Pair<Order, List<OrderItem>>>> {
    override fun apply(t: List<OrderItem>): Flowable<Pair<Order, List<OrderItem>>> {
        return Flowable.just(Pair(order, t))
    }
}
