package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.DeliveryInfo

/**
 * Each showXxxError targets a single form field, so errors can be shown per field.
 */
interface DeliveryInfoView : View {
    fun showDeliveryInfo(info: DeliveryInfo)

    /**
     * The time comes as display text plus its UTC millis, which the view can keep for the order.
     */
    fun showDeliveryTime(time: String, timeUtc: Long)

    fun showDeliveryCost(cost: Long)

    fun showAddressError(message: String)

    fun showPhoneError(message: String)

    fun showNameError(message: String)

    fun showCommentError(message: String)

    fun showLoading()

    fun hideLoading()
}
