/*
 * An order counts as editable only when its status is NEW or UNPAYED and it is not prepaid, so a
 * prepaid NEW order maps to false.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus

private object OrderEditableMapper : Function<Order, Boolean> {
    override fun apply(t: Order): Boolean = (t.status == OrderStatus.NEW || t.status == OrderStatus.UNPAYED) && !t.isPrepaid
}
