/*
 * Declares analytics hooks: a tracking switch, order and order-detail events with average check
 * and place, payments, and errors.
 */
package ru.talnotec.guest.core.analytics

import java.math.BigDecimal

interface Dispatcher {
    fun setTracking(isEnabled: Boolean)

    fun logOrder(isDelivery: Boolean, averageCheck: BigDecimal, itemsCount: Int, place: String)

    fun logOrderDetails(isDelivery: Boolean, averageCheck: BigDecimal, place: String, orderNumber: String)

    fun logPayment(value: BigDecimal, place: String)

    fun logError(t: Throwable)
}
