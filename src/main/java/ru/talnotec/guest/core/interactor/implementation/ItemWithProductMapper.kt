/*
 * Pairs one order item, captured at construction, with each product it is applied to, giving
 * item-first pairs.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product

private class ItemWithProductMapper(private val item: OrderItem): Function<Product, Pair<OrderItem, Product>>{
    override fun apply(product: Product): Pair<OrderItem, Product> = item to product
}
