/*
 * Request body for placing a delivery order, combining order contents, delivery details and
 * payment flags.
 */
package ru.talnotec.guest.core.model.talnotec.api

class AddDeliveryData(
    val restaurantKey: Long,
    val deviceId: String,
    val orderData: OrderData,
    val deliveryData: DeliveryData,
    val merchantPayment: Boolean,
    val useBonuses: Boolean,
    val isDraft: Boolean,
    val draftVersion: Long
)
