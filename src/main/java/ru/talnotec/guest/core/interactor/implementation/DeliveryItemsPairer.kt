/*
 * Returns the stored order items first and the received product list second, doing no matching
 * between them, so a later step gets both together.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product

/**
 * Соединяет позиции заказа со списком продуктов
 */
internal class DeliveryItemsPairer(private val items: List<OrderItem>) :
    Function<List<Product>, Pair<List<OrderItem>, List<Product>>> {
    override fun apply(t: List<Product>): Pair<List<OrderItem>, List<Product>> {
        return Pair(items, t)
    }
}
