/*
 * Records the chosen payment type, CASH by default, and a changeFrom string.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.entity.PaymentType

data class Payment(var type: PaymentType = PaymentType.CASH, var changeFrom: String = "")
