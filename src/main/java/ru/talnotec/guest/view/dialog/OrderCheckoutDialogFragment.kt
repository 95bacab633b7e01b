/*
 * A bottom sheet that loads an order's payment total and then lets the user send the order.
 * newInstance stores the order id, draft version and send callback in fields, and onAttach injects
 * the presenter. onViewCreated wires the button, starts the loader and asks the presenter for the
 * calculation. The presenter answers through showCalculation, which swaps the loader for the
 * payment page, or through closeCheckout. The base class attaches this view to the presenter in
 * onStart and detaches it in onStop.
 */
package ru.talnotec.guest.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import ru.talnotec.guest.presentation.OrderCheckoutPresenter
import ru.talnotec.guest.presentation.order.model.OrderCalculationPresentation
import ru.talnotec.guest.presentation.view.OrderCheckoutView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.view.animation.spin

class OrderCheckoutDialogFragment : PresenterBottomSheetDialog<OrderCheckoutPresenter, OrderCheckoutView>(),
    OrderCheckoutView {

    companion object {

        /**
         * The sheet starts non-cancelable so the user cannot close it while the total is loading;
         * showPaymentPage makes it cancelable again.
         */
        fun newInstance(orderId: String, draftVersion: Long, callback: () -> Unit): OrderCheckoutDialogFragment {
            return OrderCheckoutDialogFragment().apply {
                onSendOrder = callback
                isCancelable = false
                this.orderId = orderId
                this.draftVersion = draftVersion
            }
        }
    }

    @Inject
    final override lateinit var presenter: OrderCheckoutPresenter

    override val presenterView: OrderCheckoutView
        get() = this

    /**
     * Because this is lateinit, onViewCreated checks isInitialized to tell a sheet made by
     * newInstance from one the system recreated.
     */
    private lateinit var onSendOrder: () -> Unit

    private lateinit var orderId: String

    /**
     * Sent to the presenter together with orderId, and stays 0 unless newInstance sets it.
     */
    private var draftVersion: Long = 0L

    override fun onAttach(context: Context) {
        // The presenter must be injected here, before onViewCreated calls updateOrderInfo on it.
        this.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.d_order_checkout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates has lost its order and callback, so it closes; Send opens
        // it again.
        if (!::onSendOrder.isInitialized) return dismiss()

        // The callback runs before dismiss, so the caller sends the order and then the sheet
        // closes.
        requireView().findViewById<Button>(R.id.primary_button).setOnClickListener {
            onSendOrder.invoke()
            dismiss()
        }

        // The loader keeps animating until showCalculation hides its page.
        requireView().findViewById<ImageView>(R.id.spinner).spin()

        // The result comes back asynchronously through showCalculation or closeCheckout.
        presenter.updateOrderInfo(orderId = orderId, draftVersion = draftVersion)
    }

    override fun hideProgress() {}

    /**
     * Lets the presenter close the sheet without running the send callback.
     */
    override fun closeCheckout() {
        dismiss()
    }

    override fun showCalculation(orderCalculation: OrderCalculationPresentation) {
        // The sum and currency are joined with a space, so a sum of 1250 with currency RUB reads
        // "1250 RUB".
        requireView().findViewById<TextView>(R.id.value_to_payment_total).text =
            "${orderCalculation.sum} ${orderCalculation.currency}"
        showPaymentPage()
    }

    // Replaces the loader with the payment page once the calculation has arrived
    private fun showPaymentPage() {
        requireView().findViewById<LinearLayout>(R.id.loader_page).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.payment_page).visibility = View.VISIBLE
        // From here on, back press or a tap outside can close the sheet.
        isCancelable = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
