/*
 * Combines an order with an Int by ignoring the Int and returning the order unchanged.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.BiFunction
import ru.talnotec.guest.core.model.talnotec.entity.Order

internal object SyncOrderSelector : BiFunction<Order, Int, Order> {
    override fun apply(t1: Order, t2: Int): Order {
        return t1
    }
}
