/*
 * Order sums plus a count of unsent items.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import java.math.BigDecimal

data class OrderTotal(
    var productsTotal: BigDecimal = BigDecimal.ZERO,
    var deliveryTotal: BigDecimal = BigDecimal.ZERO,
    var unsentItemsCount: Int = 0
) {
    /**
     * Recomputed on each read, so it follows later changes to either sum; e.g. 100 + 50 gives 150.
     */
    val total: BigDecimal
        get() = productsTotal.add(deliveryTotal)
}
