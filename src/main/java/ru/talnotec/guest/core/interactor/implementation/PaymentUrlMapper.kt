/*
 * Turns a payment request response into its form URL; when isFail reports failure, it throws
 * PaymentRequestOrderException with the response's resultInfo, which fails the stream.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.exception.PaymentRequestOrderException
import ru.talnotec.guest.core.model.talnotec.api.PaymentRequestResponse
import ru.talnotec.guest.core.model.talnotec.api.isFail

private object PaymentUrlMapper : Function<PaymentRequestResponse, String> {
    override fun apply(response: PaymentRequestResponse): String =
            if (response.isFail()) throw PaymentRequestOrderException(response.resultInfo)
            else response.formUrl
}
