/*
 * Pairs each AddForPaymentResponse with the OrderData fixed at construction, so later chain steps
 * see both the reply and the data behind it.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.api.AddForPaymentResponse
import ru.talnotec.guest.core.model.talnotec.api.OrderData

internal class AddForPaymentPairer(private val data: OrderData) :
    Function<AddForPaymentResponse, Pair<AddForPaymentResponse, OrderData>> {
    override fun apply(t: AddForPaymentResponse): Pair<AddForPaymentResponse, OrderData> {
        return Pair(t, data)
    }
}
