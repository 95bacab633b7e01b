/*
 * Groups the state of a delivery order: recipient, payment, address, delivery type with its
 * allowed options, times, a comment and an hour window.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType

/**
 * The option lists start empty while type already defaults to COURIER.
 */
data class DeliveryInfo(
    val person: Person = Person(),
    val payment: Payment = Payment(),
    var paymentTypes: List<PaymentType> = emptyList(),
    var address: Address? = null,
    var localizedAddress: String = "",
    var type: DeliveryType = DeliveryType.COURIER,
    var deliveryTypes: List<DeliveryType> = emptyList(),
    var time: Long = 0,
    var deliveryTimeUTC: Long = 0,
    val timeZone: String = "",
    var comment: String = "",
    var deliveryInterval: DeliveryInterval = DeliveryInterval()
)
