/*
 * Immutable holder of an order's computed sum and currency, tied to an order id and draft version.
 */
package ru.talnotec.guest.presentation.order.model

import java.math.BigDecimal

data class OrderCalculationPresentation(
    val orderId: String = "",
    val draftVersion: Long = 0,
    val sum: BigDecimal = BigDecimal.ZERO,
    val currency: String = ""
)
