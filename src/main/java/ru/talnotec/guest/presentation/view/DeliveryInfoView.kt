package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.DeliveryInfo

/**
 * The delivery form and the screens it opens: checkout, address selection, card payment.
 */
interface DeliveryInfoView : View {
    fun showDeliveryInfo(info: DeliveryInfo)

    /**
     * The calculated order's id plus its draft version, which the checkout confirms.
     */
    fun showOrderCheckout(orderId: String, draftVersion: Long)

    fun showAddressSelection(clientId: Long)

    fun showRestaurantAddress(address: String)

    fun openPaymentForm(url: String)

    fun showSendError(message: String)

    fun setPaymentInfoUrl(url: String)

    fun closeDeliveryForm()

    fun showDeliveryClosed()
}
