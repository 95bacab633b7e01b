/*
 * Immutable summary of an order's amounts in one currency, with flags for required connecting and
 * sending, payment in restaurant and delivery, plus a draft version. Every field defaults to
 * empty, zero or false.
 */
package ru.talnotec.guest.presentation.order.model

import java.math.BigDecimal

data class OrderPresentation(
    val id: String = "",
    val orderCode: String = "",
    val productsTotal: BigDecimal = BigDecimal.ZERO,
    val deliveryTotal: BigDecimal = BigDecimal.ZERO,
    val appliedBonuses: BigDecimal = BigDecimal.ZERO,
    val toPayAmount: BigDecimal = BigDecimal.ZERO,
    val currency: String = "",
    val isConnectingRequired: Boolean = false,
    val isSendingRequired: Boolean = false,
    val isPaymentInRestaurantAllowed: Boolean = false,
    val isDelivery: Boolean = false,
    val draftVersion: Long = 0
)
