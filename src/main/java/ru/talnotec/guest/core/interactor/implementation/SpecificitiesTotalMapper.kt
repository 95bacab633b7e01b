/*
 * Sums price times count over the specificities with a positive price only, so zero or negative
 * prices add nothing; for example, price 10 count 2 plus price 5 count 1 gives 25, and an empty
 * list gives zero.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.util.isPositive

private object SpecificitiesTotalMapper : Function<List<ItemSpecificity>, BigDecimal> {
    override fun apply(specifs: List<ItemSpecificity>): BigDecimal = specifs
            .filter { it.price.isPositive }
            .fold(BigDecimal.ZERO,
                { acc, s -> acc.add(s.price.multiply(BigDecimal.valueOf(s.count.toLong()))) })
}
