package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.presentation.order.OrderMinSum
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import ru.talnotec.guest.presentation.order.model.ServiceRequest

interface OrderView : View {
    /**
     * The three flags decide which optional sections the order screen shows.
     */
    fun showOrder(
        order: OrderPresentation,
        suggestItems: Boolean,
        suggestWishes: Boolean,
        messageRequired: Boolean
    )

    fun showSuggestedProducts(products: List<ProductItem>)

    fun showOrderLoading()

    fun hideOrderSpinner()

    fun showOrderEmpty()

    fun updateOrder()

    fun showOrderItems(items: List<OrderItemPresentation>)

    fun showOrderItem(item: OrderItemPresentation)

    fun selectOrderItem(id: Long)

    /**
     * Takes an Int id, unlike the Long ids of the other item methods.
     */
    fun updateItemCount(id: Int, increased: Boolean)

    fun removeOrderItem(id: Long)

    /**
     * Lets the presenter block ordering, for example while the minimum sum is not reached.
     */
    fun setOrderEnabled(enable: Boolean)

    fun showOrderDialog()

    fun showOrderMessage(message: String)

    fun showOrderSuccess()

    fun showOrderError(message: String)

    fun showServiceRequests(requests: List<ServiceRequest>)

    fun showMinSum(minSum: OrderMinSum?)

    fun clearOrder()

    fun showOrderInfo()
}
