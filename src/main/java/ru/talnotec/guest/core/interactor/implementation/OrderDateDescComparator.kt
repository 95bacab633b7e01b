/*
 * Sorts orders newest first by comparing negated dates, so a larger date comes earlier.
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.Order

internal class OrderDateDescComparator : Comparator<Order> {
    override fun compare(a: Order, b: Order): Int = compareValues(-a.date, -b.date)
}
