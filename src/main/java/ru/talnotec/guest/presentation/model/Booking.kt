/*
 * Mutable booking form data; dateTime defaults to the time of construction and personsCount to
 * "1".
 */
package ru.talnotec.guest.presentation.model

import org.threeten.bp.LocalDateTime

data class Booking(
    var personsCount: String = "1",
    var phoneNumber: String = "",
    var dateTime: LocalDateTime = LocalDateTime.now(),
)
