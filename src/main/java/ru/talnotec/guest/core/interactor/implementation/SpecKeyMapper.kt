/*
 * Builds a text key that joins specId and count with a hyphen; for example, specId 5 and count 2
 * give "5-2".
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity

private object SpecKeyMapper : Function1<ItemSpecificity, String> {
    override fun invoke(it: ItemSpecificity): String = "${it.specId}-${it.count}"
}
