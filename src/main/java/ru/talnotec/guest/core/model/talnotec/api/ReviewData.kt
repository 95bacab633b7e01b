/*
 * Sends a guest's review of one order; only review has no default.
 */
package ru.talnotec.guest.core.model.talnotec.api

class ReviewData(
    var deviceId: String = "",
    var restaurantKey: Long = 0,
    var orderId: String = "",
    var review: OrderReview,
)
