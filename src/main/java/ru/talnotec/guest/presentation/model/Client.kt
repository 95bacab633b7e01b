/*
 * Immutable client record whose two money amounts use BigDecimal, with defaults of zero and an
 * empty name.
 */
package ru.talnotec.guest.presentation.model

import java.math.BigDecimal

data class Client(
    val id: Long = 0,
    val name: String = "",
    val accountSum: BigDecimal = BigDecimal.ZERO,
    val accountBonus: BigDecimal = BigDecimal.ZERO,
)
