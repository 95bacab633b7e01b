/*
 * Groups a product, its order item and its chosen specificities into one value whose equality,
 * hash and text form cover all three fields.
 */
package ru.talnotec.guest.presentation

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product

data class OrderItemBundle(
    val product : Product,
    val orderItem: OrderItem,
    val specifs : List<ItemSpecificity>
) {
    /**
     * Identity short-circuits; otherwise all three fields must be equal, and the lists are
     * compared element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
                || other is OrderItemBundle
                && product == other.product
                && orderItem == other.orderItem
                && specifs == other.specifs
    }

    /**
     * Folds the same three fields that equals compares, using the multiplier 31, so equal bundles
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + orderItem.hashCode()
        result = 31 * result + specifs.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderItemBundle(product=$product, orderItem=$orderItem, specifs=$specifs)"
    }
}
