/*
 * Discards the OrderResponse and returns the PaymentProcess fixed at construction, the same
 * instance each time.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.api.OrderResponse

internal class ProcessForResponse(private val process: PaymentProcess) :
    Function<OrderResponse, PaymentProcess> {
    override fun apply(t: OrderResponse): PaymentProcess = process
}
