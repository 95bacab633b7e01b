/*
 * Ignores its input, returning a fresh PaymentProcess without card payment or URL.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function

internal object DefaultPaymentProcess : Function<Any, PaymentProcess> {
    override fun apply(t: Any): PaymentProcess {
        return PaymentProcess()
    }
}
