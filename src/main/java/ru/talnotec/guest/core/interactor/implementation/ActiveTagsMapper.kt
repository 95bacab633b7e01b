/*
 * Keeps only the active entity tags and converts each one into the model ProductTag, which carries
 * just its id, icon and name, in input order.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag

internal object ActiveTagsMapper : Function<List<ProductTag>, List<ru.talnotec.guest.core.model.talnotec.ProductTag>> {
    override fun apply(it: List<ProductTag>) = it.filter { it.isActive }
        .map { ru.talnotec.guest.core.model.talnotec.ProductTag(it.id, it.icon, it.name) }
}
