package ru.talnotec.guest.view.behavior

import ru.talnotec.guest.presentation.order.model.OrderItemPresentation

/**
 * Row actions of an order list, plus the payment button.
 */
interface OrderItemCallback {
    fun onItemClick(orderItem: OrderItemPresentation)
    fun onItemAdd(orderItem: OrderItemPresentation)
    fun onItemDelete(orderItem: OrderItemPresentation)
    fun onItemRepeat(orderItem: OrderItemPresentation)
    fun onItemRate(orderItem: OrderItemPresentation)
    fun onItemReview(orderItem: OrderItemPresentation)
    fun onPayClick()
}
