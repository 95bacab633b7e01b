/*
 * Extracts a restaurant's currency string, for use as an RxJava map step.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant

internal object CurrencyMapper : Function<Restaurant, String> {
    override fun apply(it: Restaurant) = it.currency
}
