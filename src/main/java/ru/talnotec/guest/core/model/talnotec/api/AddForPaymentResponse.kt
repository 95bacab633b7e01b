/*
 * Payment request result carrying a nullable form URL alongside the inherited status fields.
 */
package ru.talnotec.guest.core.model.talnotec.api

class AddForPaymentResponse(val formUrl: String?) : BaseResponse()
