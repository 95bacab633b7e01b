/*
 * Discards the item list and returns the PaymentProcess fixed at construction, so a finished step
 * can emit it.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

internal class ProcessForItems(private val process: PaymentProcess) :
    Function<List<OrderItem>, PaymentProcess> {
    override fun apply(t: List<OrderItem>): PaymentProcess = process
}
