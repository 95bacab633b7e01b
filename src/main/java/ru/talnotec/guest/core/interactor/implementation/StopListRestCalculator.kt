/*
 * Produces a new stop list whose rests are reduced by the quantities already in the given order
 * items, copying each entry so the input entries stay unchanged.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.StopList

internal object StopListRestCalculator : BiFunction<List<OrderItem>, List<StopList>, List<StopList>>{
    override fun apply(items: List<OrderItem>, stopList: List<StopList>): List<StopList> {
        // Totals item counts per productId; for example, two items for product 7 with counts 1 and
        // 2 give 7 -> 3.
        val restsDiff = items.groupBy { it.productId }
                .mapValues { it.value.map { it.count }.fold(BigDecimal.ZERO) { acc, c -> acc.add(c) } }
        // Entries with no matching items subtract zero, items for products not on the stop list
        // are ignored, and a rest can go below zero.
        return stopList.map { it.copy(rest = it.rest - (restsDiff[it.productId] ?: BigDecimal.ZERO)) }
    }
}
