/*
 * Contract for the order history screen: it lists past orders and shows one order's details with
 * its products.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.Order

interface OrdersHistoryView : View {
    fun showOrders(orders: List<Order>)

    fun showOrderDetails(order: Order, products: List<ProductItem>)
}
