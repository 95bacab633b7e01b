/*
 * Delivery creation result: optional form URL, and alreadyExists, which is false when the field is
 * absent.
 */
package ru.talnotec.guest.core.model.talnotec.api

class AddDeliveryResponse(val formUrl: String?, val alreadyExists: Boolean = false) : BaseResponse()
