/*
 * Request body that sends one table's order for payment, keyed by restaurant and device.
 */
package ru.talnotec.guest.core.model.talnotec.api

class AddForPaymentData(
    val restaurantKey: Long,
    val deviceId: String,
    val tableId: Long,
    val orderData: OrderData
)
