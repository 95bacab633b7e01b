/*
 * Mutable holder of a single availability flag, false by default.
 */
package ru.talnotec.guest.presentation.model

data class BookingInfo(
    var isAvailable: Boolean = false
)
