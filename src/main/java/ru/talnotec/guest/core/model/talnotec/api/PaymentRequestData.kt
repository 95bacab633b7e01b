/*
 * Body for paymentRequest naming the order by device, restaurant and id.
 */
package ru.talnotec.guest.core.model.talnotec.api

class PaymentRequestData(
        val deviceId: String = "",
        val restaurantKey: Long = 0L,
        val orderId: String = ""
)
