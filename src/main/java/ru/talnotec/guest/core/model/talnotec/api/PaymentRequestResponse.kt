/*
 * Result of paymentRequest, adding formUrl to the base response's resultCode.
 */
package ru.talnotec.guest.core.model.talnotec.api

class PaymentRequestResponse(val formUrl: String) : BaseResponse()
