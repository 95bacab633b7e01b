/*
 * Response carrying an order identifier, plus the inherited result status.
 */
package ru.talnotec.guest.core.model.talnotec.api

class ConnectOrderResponse(val orderId: String) : BaseResponse()
