/*
 * Combines an order with two integers but ignores the integers and returns only the order's id.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function3
import ru.talnotec.guest.core.model.talnotec.entity.Order

private object OrderIdSelector : Function3<Order, Int, Int, String> {
    override fun apply(t1: Order, t2: Int, t3: Int): String = t1.id
}
