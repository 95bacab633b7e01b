/*
 * Pairs a minimum order sum with its currency string.
 */
package ru.talnotec.guest.presentation.order

import java.math.BigDecimal

data class OrderMinSum(val minSum: BigDecimal, val currency: String)
