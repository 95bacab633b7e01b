/*
 * A Kotlin predicate that accepts an item specificity only when its isActive flag is true.
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity

private object ActiveSpecificityPredicate : Function1<ItemSpecificity, Boolean> {
    override fun invoke(it: ItemSpecificity): Boolean = it.isActive
}
