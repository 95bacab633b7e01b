/*
 * Carries a client's profile for display and editing, where each mutable contact field comes with
 * a flag saying whether it may be edited.
 */
package ru.talnotec.guest.presentation.model

import java.math.BigDecimal

/**
 * The defaults give an empty, editable profile with zero balances and restore turned off.
 */
data class ClientDetails(
    val id: String = "",
    var name: String = "",
    val isNameEditable: Boolean = true,
    var phone: String = "",
    val isPhoneEditable: Boolean = true,
    var email: String = "",
    val isEmailEditable: Boolean = true,
    var birthday: Long? = null,
    val isBirthdayEditable: Boolean = true,
    val discount: String = "",
    val bonuses: String = "",
    val accountSum: BigDecimal = BigDecimal.ZERO,
    val accountBonus: BigDecimal = BigDecimal.ZERO,
    val accountCredit: BigDecimal = BigDecimal.ZERO,
    val restoreAvailable: Boolean = false
)
