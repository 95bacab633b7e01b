/*
 * Shows the guest's current order and passes every tap to OrderPresenter, which answers by calling
 * the OrderView methods below to redraw the total, the item list and the empty state, or to open
 * another screen. The fragment keeps only what later taps need: the service requests behind the
 * toolbar icon, the order code for the info message, and the item whose comment dialog is open.
 * Screens started for a result come back through onActivityResult, keyed by REQUEST_QR or
 * REQUEST_PAYMENT. Dialog answers come back through the InputDialog and InfoDialog callbacks.
 * Injection runs in onAttach before the superclass call, so presenter is set before any later
 * lifecycle step reads it.
 */
package ru.talnotec.guest.view.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.FOrderBinding
import ru.talnotec.guest.presentation.order.OrderMinSum
import ru.talnotec.guest.presentation.order.OrderPresenter
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import ru.talnotec.guest.presentation.order.model.ServiceRequest
import ru.talnotec.guest.presentation.view.OrderView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.DeliveryInfoActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.OnlinePaymentActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.guest.view.activity.QrCodeActivity
import ru.talnotec.guest.view.adapter.OrderItemsWithRecommendationsAdapter
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.guest.view.dialog.InputDialog

/**
 * The cart tab: order items (counts, swipe to comment or delete, specificities), recommendations,
 * the connect-by-QR row, service requests and the send/pay button.
 */
class OrderFragment : PresenterFragment<OrderPresenter, OrderView>(), OrderView,
        OrderItemsWithRecommendationsAdapter.Callback, InputDialog.Callback, InfoDialog.Callback {

    /**
     * Implemented by a host that findCallback finds. The account dialog's fill-in button and the
     * watch-menu button are forwarded to it, and when no host is found the tap does nothing.
     */
    interface Callback {
        fun onFillAccountRequested()
        fun onWatchMenuRequested()
    }

    companion object {
        /**
         * REQUEST_QR and REQUEST_PAYMENT come back in onActivityResult; the DIALOG_ values are
         * handed to the dialogs as their request codes.
         */
        private const val REQUEST_QR = 1
        private const val REQUEST_PAYMENT = 2
        private const val DIALOG_COMMENT = 3
        private const val DIALOG_ACCOUNT = 4

        fun newInstance() = OrderFragment()
    }

    /**
     * Set by appComponent.inject in onAttach; providePresenter returns this instance to the base
     * class.
     */
    @Inject
    lateinit var presenter: OrderPresenter

    private lateinit var binding: FOrderBinding

    private lateinit var adapter: OrderItemsWithRecommendationsAdapter

    /**
     * Filled by showServiceRequests. While it is empty the toolbar's service icon is hidden, and
     * showServiceRequestChoice offers exactly this list.
     */
    private var serviceRequests: List<ServiceRequest> = emptyList()
    /**
     * Null when the order's code is blank; showOrderInfo then shows nothing.
     */
    private var orderCode: String? = null

    /** The item whose comment is being edited in the InputDialog. */
    private var commentItem: OrderItemPresentation? by createNullableState<OrderItemPresentation>()

    override val title: String?
        get() = getString(R.string.nav_title_order)

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never called and the service icon never
        // appears.
        setHasOptionsMenu(true)
        // The adapter is made once per fragment instance, not per view, so a recreated view gets
        // the same adapter back in onCreateView.
        adapter = OrderItemsWithRecommendationsAdapter(requireContext()).apply {
            setCallback(this@OrderFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.f_order, container, false)
        (activity as? MainNavigationActivity)?.setupToolbar(binding.toolbar)
        binding.orderItems.layoutManager = LinearLayoutManager(context)
        binding.orderItems.adapter = adapter
        binding.watchMenuButton.setOnClickListener {
            findCallback(Callback::class.java)?.onWatchMenuRequested()
        }
        // The send button and the connect row (onConnectClick) both go to onPayClick; the
        // presenter decides what the tap means.
        binding.sendOrder.setOnClickListener { presenter.onPayClick() }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item is rebuilt on every menu creation and reads its visibility from
        // serviceRequests, which is why showServiceRequests calls invalidateOptionsMenu.
        menu.add(Menu.NONE, R.id.action_service_request, Menu.NONE, "").apply {
            setIcon(R.drawable.ic_stat_service)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            isVisible = serviceRequests.isNotEmpty()
            setOnMenuItemClickListener { showServiceRequestChoice(); true }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled scan or missing data reaches the presenter as false with an empty
            // string, because a null extra becomes "" through orEmpty().
            REQUEST_QR -> presenter.connectOrderByQr(resultCode == Activity.RESULT_OK,
                    data?.getStringExtra(QrCodeActivity.EXTRA_RESULT).orEmpty())
            // Only RESULT_OK counts as paid; any other result code, cancel included, passes false.
            REQUEST_PAYMENT -> presenter.onPaymentDone(resultCode == Activity.RESULT_OK)
        }
    }

    override fun getPresenterView(): OrderView = this

    override fun providePresenter(): OrderPresenter = presenter

    private fun showServiceRequestChoice() {
        // The list is captured so that the index picked in the dialog is looked up in the same
        // list that was shown, even if showServiceRequests replaces the field while the dialog is
        // open.
        val requests = serviceRequests
        AlertDialog.Builder(requireContext())
                .setItems(requests.map { it.name }.toTypedArray()) { _, which ->
                    presenter.requestService(requests[which])
                }
                .show()
    }

    private fun openQrScanner() {
        // The scan result returns under REQUEST_QR and goes to presenter.connectOrderByQr.
        startActivityForResult(QrCodeActivity.createIntent(requireContext(),
                permissionInfo = getString(R.string.hint_request_camera_permission_for_qr_code)), REQUEST_QR)
    }

    // OrderView

    /** [hasPendingRequests]: a request is running; [isOnlinePaymentAvailable]: restaurant orders can be paid online; [isMinSumRequired]: the minimum sum is not reached. */
    override fun showOrder(order: OrderPresentation, hasPendingRequests: Boolean, isOnlinePaymentAvailable: Boolean, isMinSumRequired: Boolean) {
        // A blank code is stored as null, so showOrderInfo has nothing to show.
        orderCode = order.orderCode.takeIf { it.isNotBlank() }
        // Trailing zeros are dropped and no exponent is printed: 150.00 becomes "150" and 12.50
        // becomes "12.5", followed by the currency.
        binding.total.text = "${order.toPayAmount.stripTrailingZeros().toPlainString()} ${order.currency}"
        // Sending needs both no running request and a reached minimum sum. For example,
        // hasPendingRequests false with isMinSumRequired true still leaves the button disabled.
        binding.sendOrder.isEnabled = !hasPendingRequests && !isMinSumRequired
        // The connect row is shown only when the order still needs connecting; tapping it reaches
        // onConnectClick.
        adapter.setShowConnection(order.isConnectingRequired)
    }

    override fun showSuggestedProducts(products: List<ProductItem>) = adapter.setRecommendations(products)

    /** Delivery orders are completed in the delivery form. */
    override fun showDeliveryForm() {
        startActivity(DeliveryInfoActivity.createIntent(requireContext()))
    }

    /** PresenterFragment.hideInfo dismisses the spinner dialog. */
    override fun hideOrderSpinner() = hideInfo()

    /**
     * Both an empty order and a successful send (showOrderSuccess) open the QR scanner, and its
     * result comes back under REQUEST_QR.
     */
    override fun showOrderEmpty() = openQrScanner()

    /**
     * Rebinds every row from the items the adapter already holds; it sets no new data.
     */
    override fun updateOrder() = adapter.notifyDataSetChanged()

    override fun showOrderItems(items: List<OrderItemPresentation>) = adapter.setOrderItems(items)

    /** Asks for the item's comment. */
    override fun showCommentEditor(item: OrderItemPresentation) {
        // Remembered so that onInputConfirmed knows which item the typed text belongs to.
        commentItem = item
        // The dialog is prefilled with the current comment and titled with the product name.
        showDialog(InputDialog.newInstance(R.layout.view_order_item_comment_input, DIALOG_COMMENT,
                title = item.productName, input = item.comment))
    }

    /** Opens a recommended product. */
    override fun showProduct(productId: Long) {
        startActivity(ProductActivity.createIntent(requireContext(), productId))
    }

    /** The account must be filled first: [messageResId] is the message; "fill in" goes to Callback.onFillAccountRequested. */
    override fun showAccountRequired(messageResId: Int, needsAccount: Boolean) {
        // The positive button is "fill in" and the neutral one cancels. onButtonClick acts only on
        // the positive button.
        showDialog(InfoDialog.newInstance(DIALOG_ACCOUNT, titleResId = R.string.title_account, descriptionResId = messageResId,
                buttonIds = intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL),
                buttonNamesIds = intArrayOf(R.string.action_fill_in, R.string.title_dialog_button_cancel)))
    }

    /** Adds a recommended product to the order. */
    override fun showItemEditor(productId: Long) {
        startActivity(ItemEditorActivity.addProductIntent(requireContext(), productId))
    }

    /** True when the order is empty: the empty state replaces the total and the button. */
    override fun setOrderEmpty(empty: Boolean) {
        // The three views switch together: an empty order shows only the empty view, and any other
        // order shows the total and the button.
        binding.emptyViewGroup.visibility = if (empty) View.VISIBLE else View.GONE
        binding.total.visibility = if (empty) View.GONE else View.VISIBLE
        binding.sendOrder.visibility = if (empty) View.GONE else View.VISIBLE
    }

    override fun scrollToTop() = binding.orderItems.scrollToPosition(0)

    /** Opens the specificities of the order item with id [itemId]. */
    override fun openItemSpecificities(itemId: String) {
        startActivity(ItemEditorActivity.setSpecificitiesIntent(requireContext(), itemId))
    }

    override fun showOrderSuccess() = openQrScanner()

    /** Opens the card payment form at the url [url]. */
    override fun openPaymentForm(url: String) {
        // The outcome returns under REQUEST_PAYMENT and goes to presenter.onPaymentDone.
        startActivityForResult(OnlinePaymentActivity.paymentIntent(requireContext(), url), REQUEST_PAYMENT)
    }

    override fun showServiceRequests(requests: List<ServiceRequest>) {
        serviceRequests = requests
        // Rebuilds the options menu so the service icon's visibility follows the new list.
        activity?.invalidateOptionsMenu()
    }

    override fun showMinSum(minSum: OrderMinSum?) = adapter.setMinSum(minSum)

    /** Call the waiter: the restaurant's service requests to choose from. */
    override fun showServiceRequestPicker() = showServiceRequestChoice()

    /** The order's code, the one the staff and other guests join it by. */
    override fun showOrderInfo() {
        // Shows nothing when orderCode is null, which happens when the code is blank or no order
        // has been shown yet.
        orderCode?.let { showMessage(Message.info(it)) }
    }

    // Adapter callbacks

    override fun onFavoriteClick(product: ProductItem) = presenter.onProductClick(product)

    override fun onProductAdd(product: ProductItem) = presenter.onProductAddClick(product)

    override fun onProductClick(product: ProductItem) = presenter.toggleFavorite(product)

    /** The item's specificities text. */
    override fun onItemClick(orderItem: OrderItemPresentation) = presenter.onItemClick(orderItem)

    /** The stepper's minus. */
    override fun onItemDecrease(orderItem: OrderItemPresentation) = presenter.onDecreaseCount(orderItem)

    /** The stepper's plus. */
    override fun onItemAdd(orderItem: OrderItemPresentation) = presenter.onIncreaseCount(orderItem)

    /** The delete button behind the swipe. */
    override fun onItemDelete(orderItem: OrderItemPresentation) = presenter.onDeleteItem(orderItem)

    /** The comment button behind the swipe. */
    override fun onItemComment(orderItem: OrderItemPresentation) = presenter.editComment(orderItem)

    /**
     * A review goes to the same comment editor as the comment button.
     */
    override fun onItemReview(orderItem: OrderItemPresentation) = presenter.editComment(orderItem)

    /** The connect row. */
    override fun onConnectClick() = presenter.onPayClick()

    // Dialog callbacks

    override fun onInputConfirmed(dialog: InputDialog, requestCode: Int, input: String) {
        // The comment is saved only if an item was remembered. commentItem is cleared either way,
        // so the next dialog does not write to this item.
        dialog.dismiss()
        commentItem?.let { presenter.saveComment(it, input) }
        commentItem = null
    }

    override fun onDialogCancelled(dialog: InputDialog, requestCode: Int) {
        dialog.dismiss()
        // A cancel clears the remembered item without saving anything.
        commentItem = null
    }

    override fun onButtonClick(dialog: InfoDialog, requestCode: Int, buttonCode: Int) {
        dialog.dismiss()
        // Only the positive "fill in" button reaches the host; the neutral cancel button just
        // closes the dialog.
        if (buttonCode == DialogInterface.BUTTON_POSITIVE) findCallback(Callback::class.java)?.onFillAccountRequested()
    }

    override fun onDialogCancelled(dialog: InfoDialog, requestCode: Int) {
        dialog.dismiss()
    }
}
