package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.Booking

/**
 * clearBooking resets the shown booking before a new one is shown.
 */
interface BookingView : View {
    fun clearBooking()
    fun showBooking(booking: Booking)
}
