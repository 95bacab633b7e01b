package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

/**
 * Фильтр для проверки, что список позиций заказа не пуст
 */
internal object NonEmptyItemsFilter : Function<List<OrderItem>, Boolean> {
    /**
     * Returns true only for a non-empty list, so an empty list of items is filtered out.
     */
    override fun apply(t: List<OrderItem>): Boolean {
        return t.isNotEmpty()
    }
}
