/*
 * Presenter for the table booking form, holding one Booking that the view shows and edits. The
 * phone number is prefilled from the client profile while blank, and a bind with isDetached true
 * sets the date to the next day at minute zero. onBook checks guest count and phone, shows every
 * failure, and sends the request only when both pass.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import org.threeten.bp.LocalDateTime
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.model.Booking
import ru.talnotec.guest.presentation.view.BookingView
import ru.talnotec.util.addTo
import ru.talnotec.util.phoneValidator

class BookingPresenter(context: Context, dispatcher: Dispatcher, private val restInteractor: RestaurantsInteractor) : BasePresenter<BookingView>(context, dispatcher) {

    /**
     * Replaced as a whole by onBook with the object the view submits.
     */
    private var booking = Booking()

    init {
        // Prefill the phone number from the client profile
        restInteractor.observeClient()
                .subscribe({ client ->
                    if (this.booking.phoneNumber.isBlank()) {
                        // Only a blank number is filled, so later client emissions never overwrite
                        // one already entered.
                        booking.phoneNumber = client.phone
                        updateView()
                    }
                }) { throwable -> dispatcher.logError(throwable) }
                .addTo(disposables)
    }

    override fun onBindView(view: BookingView) {
        if (isDetached) {
            val now = LocalDateTime.now()
            // For example, 14:37 today becomes 14:00 tomorrow; seconds and nanoseconds are left as
            // they were.
            val bookingDate = now.plusDays(1).withMinute(0)
            setBookingDate(bookingDate)
        }
        updateView()
    }

    fun setBookingDate(bookingDate: LocalDateTime) {
        booking.dateTime = bookingDate
    }

    fun onBook(newBooking: Booking) {
        booking = newBooking
        val errors = ArrayList<Int>()
        // A count of "abc" (parsed as null) or "0" counts as zero and fails this check.
        if ((booking.personsCount.toIntOrNull() ?: 0) == 0)
            errors.add(R.string.info_guests_count_validation)

        with(booking.phoneNumber.phoneValidator()) {
            validate()
            if (!isValid()) errors.add(R.string.info_phone_validation)
        }

        // All collected errors are shown, one message each, before returning without a request.
        if (!errors.isEmpty()) {
            errors.forEach { showInfoRes(it) }
            return
        }

        // The progress message appears on subscribe and is cleared in doFinally after either
        // success or failure; success also shows a confirmation and closes the booking.
        restInteractor.bookTable(booking.dateTime, booking.personsCount.toIntOrNull() ?: 1, booking.phoneNumber)
                .doOnSubscribe { showMessageRes(R.string.progress_request_booking) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { clearMessage() })
                .subscribe(Action { showConfirmRes(R.string.confirm_request_booking_success); view?.closeBooking() }) { handleError(it) }
    }

    private fun updateView() {
        view?.showBooking(booking)
    }
}
