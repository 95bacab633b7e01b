/*
 * Turns a list of orders into a Flowable emitting each order in list order; an empty list
 * completes at once.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.Flowable
import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.Order

internal object OrdersToFlowable : Function<List<Order>, Flowable<Order>> {
    override fun apply(t: List<Order>): Flowable<Order> {
        return Flowable.fromIterable(t)
    }
}
