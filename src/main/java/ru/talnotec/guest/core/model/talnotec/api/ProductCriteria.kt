/*
 * Product rating holding one BigDecimal value that defaults to zero.
 */
package ru.talnotec.guest.core.model.talnotec.api

import java.math.BigDecimal

class ProductCriteria (
        var value: BigDecimal = BigDecimal.ZERO
)
