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
        hasPendingRequests: Boolean,
        isOnlinePaymentAvailable: Boolean,
        isMinSumRequired: Boolean
    )

    fun showSuggestedProducts(products: List<ProductItem>)

    fun showDeliveryForm()

    fun hideOrderSpinner()

    fun showOrderEmpty()

    fun updateOrder()

    fun showOrderItems(items: List<OrderItemPresentation>)

    fun showCommentEditor(item: OrderItemPresentation)

    fun showProduct(productId: Long)

    /**
     * Takes an Int string resource id, unlike the Long ids of the other item methods.
     */
    fun showAccountRequired(messageResId: Int, needsAccount: Boolean)

    fun showItemEditor(productId: Long)

    /**
     * True when the order is empty: the empty state replaces the total and the send button.
     */
    fun setOrderEmpty(empty: Boolean)

    fun scrollToTop()

    fun openItemSpecificities(itemId: String)

    fun showOrderSuccess()

    fun openPaymentForm(url: String)

    fun showServiceRequests(requests: List<ServiceRequest>)

    fun showMinSum(minSum: OrderMinSum?)

    fun showServiceRequestPicker()

    fun showOrderInfo()
}
