/*
 * Contract for the checkout screen: it shows an order calculation or closes the checkout.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.order.model.OrderCalculationPresentation

interface OrderCheckoutView : View {
    fun closeCheckout()
    fun showCalculation(calculation: OrderCalculationPresentation)
}
