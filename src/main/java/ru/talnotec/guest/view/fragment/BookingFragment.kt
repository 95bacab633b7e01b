/*
 * A booking screen where the guest picks a date within the next 30 days, an hour and a
 * quarter-hour, enters a phone number and sends the booking through the presenter. Picker changes
 * are combined into one LocalDateTime and passed to the presenter. The presenter answers with
 * showBooking, which sets the pickers from the booking. Listeners are removed while pickers are
 * set in code, so those changes are not reported back. Once the presenter closes the booking, the
 * host is told through Callback.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import ru.talnotec.guest.databinding.FBookingBinding
import ru.talnotec.guest.presentation.BookingPresenter
import ru.talnotec.guest.presentation.model.Booking
import ru.talnotec.guest.presentation.view.BookingView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.util.setDisplayedItems
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setOnClick
import ru.talnotec.util.setStatusBarColorRes

class BookingFragment : PresenterFragment<BookingPresenter, BookingView>(), BookingView,
                        NumberPicker.OnValueChangeListener {

    interface Callback {
        fun onBookingSent()
    }

    @Inject
    lateinit var presenter: BookingPresenter
    override fun getPresenterView(): BookingFragment = this
    override fun providePresenter(): BookingPresenter = presenter

    private lateinit var binding: FBookingBinding

    /**
     * The position in this list equals the date picker value.
     */
    private lateinit var days: List<LocalDate>

    companion object {
        fun create(): BookingFragment {
            return BookingFragment()
        }

        private val dateFormatter = DateTimeFormatter.ofPattern("d, MMM")
    }

    override val title: String
        get() = getString(R.string.title_booking)

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FBookingBinding.inflate(inflater, container, false)
        val now = LocalDate.now()
        // The list holds 30 consecutive dates with index 0 being today, so picker value i means
        // today plus i days.
        days = List(30) { i -> now.plusDays(i.toLong()) }
        binding.datePicker.setDisplayedItems(days.map { it.format(dateFormatter) })
        // Value 1 preselects tomorrow.
        binding.datePicker.value = 1

        binding.timePicker!!.apply {
            hourPicker.setDisplayedItems((0..23).map { it.toString() })
            hourPicker.value = LocalDateTime.now().hour
            // The labels are 0, 15, 30 and 45, so the picker value is the quarter index rather
            // than the minute.
            minutesPicker.setDisplayedItems((0..45 step 15).map { it.toString() })
        }

        binding.sendOrderButton.setOnClick {
            // binding.booking is only set by showBooking, so a tap before the presenter has shown
            // a booking throws here.
            binding.booking!!.apply {
                phoneNumber = binding.phoneInput.getPhoneString()
                presenter.onBook(this)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setStatusBarColorRes(R.color.light_status_bar)
        setLightStatusBar(isLightTheme)
    }

    override fun closeBooking() {
        findCallback(Callback::class.java)?.onBookingSent()
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        with(binding) {
            // minutes picker holds quarter-hour steps
            val time = with(timePicker!!) {
                // For example, hour 14 and minutes value 2 give 14:30.
                LocalTime.of(hourPicker.value, minutesPicker.value * 15)
            }
            val localDateTime = LocalDateTime.of(days[datePicker.value], time)
            presenter.setBookingDate(localDateTime)
        }
    }

    override fun showBooking(booking: Booking) {
        val timePicker = binding.timePicker!!
        // Listeners are removed so the value changes below do not call onValueChange and send the
        // same date back to the presenter.
        binding.datePicker.setOnValueChangedListener(null)
        timePicker.hourPicker.setOnValueChangedListener(null)
        timePicker.minutesPicker.setOnValueChangedListener(null)
        binding.booking = booking
        val index = days.indexOf(booking.dateTime.toLocalDate())
        // A date outside the 30-day list gives index -1, and the date picker then keeps its
        // previous value.
        if (index >= 0) {
            binding.datePicker.value = index
        }
        timePicker.hourPicker.value = booking.dateTime.hour
        // Minutes are rounded down to a quarter, so 14:40 selects value 2, shown as 30.
        timePicker.minutesPicker.value = booking.dateTime.minute / 15
        // This is also the first point where the pickers get a listener, so user changes are only
        // reported after the first showBooking.
        binding.datePicker.setOnValueChangedListener(this)
        timePicker.hourPicker.setOnValueChangedListener(this)
        timePicker.minutesPicker.setOnValueChangedListener(this)
    }
}
