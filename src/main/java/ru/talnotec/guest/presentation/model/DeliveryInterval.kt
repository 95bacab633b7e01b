/*
 * Holds a delivery window as a start hour and an end hour.
 */
package ru.talnotec.guest.presentation.model

/**
 * The defaults span hours 0 to 23.
 */
data class DeliveryInterval(
    val fromHour: Int = 0,
    val toHour: Int = 23
)
