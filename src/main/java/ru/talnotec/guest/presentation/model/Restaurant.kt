/*
 * Immutable restaurant details for the about screen, with every field defaulting to empty or zero
 * and two mutable phone fields set after construction.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget

/**
 * The restaurant as the about screen shows it; the phones are split out of the stored phone
 * field by the presenter. Restaurant() is the empty one shown before any data arrives.
 */
data class Restaurant(
    val name: String = "",
    val address: String = "",
    val description: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val imageUrl: String = "",
    val saleTarget: SaleTarget = SaleTarget.RESTAURANT_AND_DELIVERY
) {
    /**
     * Declared in the body, the phones are not part of equals, hashCode, toString or copy, so
     * copy() starts them empty again.
     */
    var primaryPhone: String = ""
    var secondaryPhone: String = ""
}
