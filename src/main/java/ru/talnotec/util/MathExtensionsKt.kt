/*
 * BigDecimal helpers that compare by value rather than by scale, and Int helpers with lower
 * bounds.
 */
package ru.talnotec.util

import java.math.BigDecimal

val BigDecimal.isPositive get() = this > BigDecimal.ZERO

/**
 * A count is valid when it is above zero.
 */
fun BigDecimal.isValidCount() = isPositive

/**
 * compareTo ignores scale, so 0.00 counts as zero even though equals with ZERO would be false.
 */
val BigDecimal.isZero get() = compareTo(BigDecimal.ZERO) == 0

val BigDecimal.isNonZero get() = compareTo(BigDecimal.ZERO) != 0

infix fun BigDecimal.isEqualTo(value: BigDecimal) = compareTo(value) == 0

/**
 * A zero on either side counts as a multiple; otherwise 10 isMultipleOf 4 leaves remainder 2 and
 * gives false.
 */
infix fun BigDecimal.isMultipleOf(multiplicity: BigDecimal)
        = multiplicity.isZero || isZero || (this.remainder(multiplicity) isEqualTo BigDecimal.ZERO)

infix fun BigDecimal.divideRoundDown(divisor: BigDecimal): BigDecimal {
    return if (isZero || divisor.isZero)
        BigDecimal.ZERO
    else
        divide(divisor, 3).setScale(0, BigDecimal.ROUND_DOWN)
}

/**
 * Example: 4 roundUpToMultiple 10 gives (2 + 1) * 4 = 12.
 */
infix fun BigDecimal.roundUpToMultiple(basis: BigDecimal): BigDecimal =
        if (basis isMultipleOf this) basis
        else ((basis divideRoundDown this) + BigDecimal.ONE) * this

/**
 * For example, 7.divideWhilePositive(2) gives 3, 1.divideWhilePositive(2) gives max(1, 0) = 1, and
 * a non-positive value or divider gives minValue.
 */
fun Int.divideWhilePositive(divider: Int, minValue: Int = 1): Int =
        if (this > 0 && divider > 0)
            max(minValue, this / divider)
        else
            minValue

fun max(first: Int, second: Int): Int = if (first <= second) second else first
