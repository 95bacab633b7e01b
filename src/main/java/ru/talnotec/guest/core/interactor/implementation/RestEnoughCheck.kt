/*
 * Checks whether the stop-list rest for one product covers a requested amount; a product absent
 * from the stop list is always accepted.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.StopList

private class RestEnoughCheck(private val productId: Long, private val amount: BigDecimal):
        Function<List<StopList>, Boolean> {

    override fun apply(t: List<StopList>): Boolean = isRestEnough(t)

    /**
     * For example, rest 3 and amount 2 leave 1, so true; rest 2 and amount 2 leave zero, still
     * true; amount 3 leaves -1, so false.
     */
    private fun isRestEnough(stopList: List<StopList>): Boolean = stopList
            .firstOrNull {sl -> sl.productId == productId }
            .let { sl -> sl == null || (sl.rest - amount).compareTo(BigDecimal.ZERO) >= 0 }
}
