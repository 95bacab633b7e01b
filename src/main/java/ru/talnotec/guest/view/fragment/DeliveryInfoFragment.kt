/*
 * Shows the delivery form as three panels with one visible at a time, chosen by step, which is
 * held through createState(0). Each button first copies the typed text into info through collect
 * and then asks the presenter for a change. The presenter answers through showDeliveryInfo, which
 * replaces info and redraws all three panels from it. Address selection and online payment run as
 * activities whose results return through onActivityResult, and the time is picked in a TimePicker
 * whose callbacks land here. Leaving or finishing the form is reported to the host's Callback.
 */
package ru.talnotec.guest.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType
import ru.talnotec.guest.databinding.FDeliveryInfoBinding
import ru.talnotec.guest.presentation.DeliveryInfoPresenter
import ru.talnotec.guest.presentation.model.DeliveryInfo
import ru.talnotec.guest.presentation.view.DeliveryInfoView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.OnlinePaymentActivity
import ru.talnotec.guest.view.activity.SelectAddressActivity
import ru.talnotec.guest.view.dialog.OrderCheckoutDialogFragment
import ru.talnotec.guest.view.dialog.TimePicker

/**
 * Delivery or pickup form in three steps: how and when (courier or pickup, now or by time), who
 * and where (name, phone, guests count, address or the restaurant's address), and payment with a comment.
 */
class DeliveryInfoFragment : PresenterFragment<DeliveryInfoPresenter, DeliveryInfoView>(), DeliveryInfoView,
        TimePicker.Callback {

    /**
     * Found through findCallback: onOrderDismissed fires on back from the first step, and
     * onDeliveryConfirmed fires when the presenter closes the form.
     */
    interface Callback {
        fun onDeliveryConfirmed()
        fun onOrderDismissed()
    }

    companion object {
        /**
         * Request codes that onActivityResult tells apart.
         */
        private const val REQUEST_ADDRESS = 1
        private const val REQUEST_PAYMENT = 2
        /**
         * Index of the third panel, as steps run from 0 to 2.
         */
        private const val LAST_STEP = 2

        fun newInstance() = DeliveryInfoFragment()
    }

    @Inject
    lateinit var presenter: DeliveryInfoPresenter

    private lateinit var binding: FDeliveryInfoBinding

    /**
     * Starts as an empty DeliveryInfo, is replaced on each showDeliveryInfo, and collect writes
     * the typed fields into it in place.
     */
    private var info = DeliveryInfo()

    private var step: Int by createState(0)

    /** The "by time" button's own label, shown until a time is chosen. */
    private var laterLabel: CharSequence = ""

    override val title: String?
        get() = getString(R.string.nav_title_delivery_order)

    override fun onAttach(context: Context) {
        // Injected before anything else in the lifecycle so that presenter is set before
        // onCreateView uses it.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.f_delivery_info, container, false)
        with(binding.stepFirst) {
            // collect runs before each presenter call so the text typed so far is in info when the
            // presenter redraws the form; without it the redraw would put older values back into
            // the fields.
            firstButton.setOnClickListener { collect(); presenter.setDeliveryType(DeliveryType.COURIER) }
            secondButton.setOnClickListener { collect(); presenter.setDeliveryType(DeliveryType.PICKUP) }
            // A start and end of 0 is the "now" choice, and showDeliveryInfo checks this button
            // whenever the time is 0.
            thirdButton.setOnClickListener { collect(); presenter.setDeliveryTime(0L, 0L) }
            // No collect here, because the typed text is copied once a time is actually chosen in
            // onTimeSelected.
            fourthButton.setOnClickListener { showTimePicker() }
            // Saves the button's own label before showDeliveryInfo replaces it with a chosen time.
            laterLabel = fourthButton.text
        }
        binding.stepSecond.address.setOnClickListener { collect(); presenter.onAddressClick() }
        with(binding.stepThird) {
            paymentTypeCash.setOnClickListener { collect(); presenter.setPaymentType(PaymentType.CASH) }
            paymentTypeCardOffline.setOnClickListener { collect(); presenter.setPaymentType(PaymentType.CARD) }
            paymentTypeCardOnline.setOnClickListener { collect(); presenter.setPaymentType(PaymentType.CARD_IN_APP) }
        }
        binding.backStepButton.setOnClickListener {
            // Back from the first step leaves the form; from a later step it only goes one step
            // back and does not collect.
            if (step == 0) findCallback(Callback::class.java)?.onOrderDismissed() else showStep(step - 1)
        }
        // There is no upper bound check here, because showStep hides this button on the last step.
        binding.nextStepButton.setOnClickListener { collect(); showStep(step + 1) }
        // collect returns info itself, so the presenter receives the form with the latest typed
        // values.
        binding.sendOrderButton.setOnClickListener { presenter.applyDeliveryInfo(collect()) }
        // Shows whichever step is held in step, which is 0 on first creation.
        showStep(step)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ADDRESS -> if (resultCode == Activity.RESULT_OK) {
                // A cancelled pick or a result without an address leaves info as it is.
                data?.getParcelableExtra<Address>("extra_address")?.let { collect(); presenter.setAddress(it) }
            }
            // The result is passed on in every case, with anything other than RESULT_OK counting
            // as not paid.
            REQUEST_PAYMENT -> presenter.handlePaymentResult(resultCode == Activity.RESULT_OK)
        }
    }

    override fun getPresenterView(): DeliveryInfoView = this

    override fun providePresenter(): DeliveryInfoPresenter = presenter

    private fun showStep(newStep: Int) {
        step = newStep
        // Only the panel whose index equals step is visible; for example, step 1 shows the second
        // panel and hides the other two.
        listOf(binding.stepFirst.root, binding.stepSecond.root, binding.stepThird.root).forEachIndexed { index, view ->
            view.visibility = visibleIf(index == step)
        }
        // Next and send trade places: steps 0 and 1 show next, and step 2 shows send.
        binding.nextStepButton.visibility = visibleIf(step < LAST_STEP)
        binding.sendOrderButton.visibility = visibleIf(step == LAST_STEP)
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /** Copies what was typed into the shown info, so a re-render keeps it. */
    private fun collect(): DeliveryInfo = info.apply {
        person.name = binding.stepSecond.personName.text.toString()
        person.phone = binding.stepSecond.personPhone.text.toString()
        // personsCount is read from the field named flat, which showDeliveryInfo also fills from
        // it.
        person.personsCount = binding.stepSecond.flat.text.toString()
        // Written even when the field is hidden for non-cash payment, so it carries whatever text
        // the field holds.
        payment.changeFrom = binding.stepThird.deliveryChangeFrom.text.toString()
        comment = binding.stepThird.comment.text.toString()
    }

    /** Offers the hours of the delivery window (it may pass midnight) in quarters of an hour. */
    private fun showTimePicker() {
        val from = info.deliveryInterval.fromHour
        val to = info.deliveryInterval.toHour
        // Example: a window from 10 to 22 gives the hours 10 through 22, while a window from 20 to
        // 2 gives 20, 21, 22, 23, 0, 1 and 2.
        val hours = if (from <= to) (from..to).toList() else (from..23) + (0..to)
        // Minutes are offered only at 0, 15, 30 and 45.
        showDialog(TimePicker.newInstance(getString(R.string.nav_title_delivery_order), hours.toIntArray(),
                intArrayOf(0, 15, 30, 45)))
    }

    /** The next moment at the chosen hour and minute: today, or tomorrow once it has passed. */
    override fun onTimeSelected(picker: TimePicker, hour: Int, minute: Int) {
        val now = Calendar.getInstance()
        val time = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Example: at 21:40, picking 21:15 gives a moment already past, so it moves to 21:15
            // tomorrow, while picking 21:45 stays today.
            if (before(now)) add(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis
        collect()
        // The same moment is sent as start and end, a single chosen time rather than a range.
        presenter.setDeliveryTime(time, time)
    }

    override fun onCancelled(picker: TimePicker) {
        // Redraws from the unchanged info, so the time buttons again show what info holds.
        showDeliveryInfo(info)
    }

    // DeliveryInfoView

    override fun showDeliveryInfo(info: DeliveryInfo) {
        // From here on collect writes into this new object from the presenter.
        this.info = info
        binding.deliveryInfo = info
        val courier = info.type == DeliveryType.COURIER
        with(binding.stepFirst) {
            firstButton.visibility = visibleIf(DeliveryType.COURIER in info.deliveryTypes)
            // secondButton is checked for every type other than COURIER, and each button is hidden
            // when its type is not offered.
            firstButton.isChecked = courier
            secondButton.visibility = visibleIf(DeliveryType.PICKUP in info.deliveryTypes)
            secondButton.isChecked = !courier
            // A time of 0 means now. A positive time is shown on the by-time button in the
            // device's own time format; otherwise the saved label returns.
            thirdButton.isChecked = info.time == 0L
            fourthButton.isChecked = info.time > 0L
            fourthButton.text = if (info.time > 0L) DateFormat.getTimeFormat(requireContext()).format(Date(info.time)) else laterLabel
        }
        with(binding.stepSecond) {
            // Each redraw rewrites every field with setText, which is why collect must run before
            // any presenter call.
            personName.setText(info.person.name)
            personPhone.setText(info.person.phone)
            flat.setText(info.person.personsCount)
            // A null address shows as empty text.
            address.text = info.address?.toAddressString().orEmpty()
            // Courier shows the guest's address and the flat field, while pickup shows the
            // restaurant's address instead.
            address.visibility = visibleIf(courier)
            flat.visibility = visibleIf(courier)
            restAddress.visibility = visibleIf(!courier)
        }
        with(binding.stepThird) {
            val payment = info.payment.type
            paymentTypeCash.visibility = visibleIf(PaymentType.CASH in info.paymentTypes)
            paymentTypeCash.isChecked = payment == PaymentType.CASH
            paymentTypeCardOffline.visibility = visibleIf(PaymentType.CARD in info.paymentTypes)
            paymentTypeCardOffline.isChecked = payment == PaymentType.CARD
            paymentTypeCardOnline.visibility = visibleIf(PaymentType.CARD_IN_APP in info.paymentTypes)
            paymentTypeCardOnline.isChecked = payment == PaymentType.CARD_IN_APP
            deliveryChangeFrom.setText(info.payment.changeFrom)
            // The change-from field is shown only for cash.
            deliveryChangeFrom.visibility = visibleIf(payment == PaymentType.CASH)
            comment.setText(info.comment)
        }
    }

    /** Opens the checkout sheet for the calculated order [orderId], draft version [draftVersion]; confirming sends it. */
    override fun showOrderCheckout(orderId: String, draftVersion: Long) {
        // The lambda runs when the checkout sheet confirms, passing false to sendOrder.
        showDialog(OrderCheckoutDialogFragment.newInstance(orderId, draftVersion) { presenter.sendOrder(false) })
    }

    /** Lets the guest pick an address of the client [clientId]. */
    override fun showAddressSelection(clientId: Long) {
        // The result returns to onActivityResult under REQUEST_ADDRESS.
        startActivityForResult(SelectAddressActivity.createIntent(requireContext(), clientId), REQUEST_ADDRESS)
    }

    /** Shows the restaurant's address [address], where a pickup order is collected. */
    override fun showRestaurantAddress(address: String) {
        binding.stepSecond.restAddress.text = address
    }

    /** Opens the card payment form at the url [url]. */
    override fun openPaymentForm(url: String) {
        // The result returns to onActivityResult under REQUEST_PAYMENT, whatever its code.
        startActivityForResult(OnlinePaymentActivity.paymentIntent(requireContext(), url), REQUEST_PAYMENT)
    }

    override fun showSendError(message: String) = showError(message)

    /** [url] is the url of the payment security page. */
    override fun setPaymentInfoUrl(url: String) {
        // Replaces any earlier listener, so the last url set is the one opened.
        binding.stepThird.paymentInfo.setOnClickListener { openUrl(url) }
    }

    /** The order was sent (and paid): the form is done. */
    override fun closeDeliveryForm() {
        findCallback(Callback::class.java)?.onDeliveryConfirmed()
    }

    /** Delivery is closed at this hour: only a later time can be chosen. */
    override fun showDeliveryClosed() {
        // Disables "now" for good in this view. If "now" is the current choice, the picker opens
        // at once so that a time gets picked.
        binding.stepFirst.thirdButton.isEnabled = false
        if (info.time == 0L) showTimePicker()
    }
}
