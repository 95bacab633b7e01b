package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.Booking

/**
 * closeBooking hands over to the host once the booking request has been sent.
 */
interface BookingView : View {
    fun closeBooking()
    fun showBooking(booking: Booking)
}
