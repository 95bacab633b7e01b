/*
 * Contract for the payment form. Unlike the other screens, it does not extend View.
 */
package ru.talnotec.guest.presentation.view

interface OnlinePaymentView {
    fun showPaymentSuccess()

    fun hidePaymentForm()
}
