/*
 * Orders item specificities by ascending specId, using compareValues on the two ids.
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity

private class SpecIdComparator : Comparator<ItemSpecificity> {
    override fun compare(a: ItemSpecificity, b: ItemSpecificity): Int = compareValues(a.specId, b.specId)
}
