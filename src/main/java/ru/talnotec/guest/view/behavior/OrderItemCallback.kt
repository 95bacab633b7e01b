/*
 * Listener a host implements so order rows can report taps, quantity changes, removal, comments
 * and reviews for a given item.
 */
package ru.talnotec.guest.view.behavior

import ru.talnotec.guest.presentation.order.model.OrderItemPresentation

/**
 * Row actions of an order list, plus the connect button.
 */
interface OrderItemCallback {
    fun onItemClick(orderItem: OrderItemPresentation)
    fun onItemAdd(orderItem: OrderItemPresentation)
    fun onItemDecrease(orderItem: OrderItemPresentation)
    fun onItemDelete(orderItem: OrderItemPresentation)
    fun onItemComment(orderItem: OrderItemPresentation)
    fun onItemReview(orderItem: OrderItemPresentation)
    /**
     * Takes no item, unlike every row action.
     */
    fun onConnectClick()
}
