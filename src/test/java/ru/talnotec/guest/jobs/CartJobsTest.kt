/*
 * End-to-end cart scenarios run under Robolectric against one GuestServer per test, each inside
 * AppRun.use so the server stops afterwards. Helpers open the restaurant and its cart tab, add
 * dishes through ItemEditorActivity, and find cart rows and stepper buttons. They also do by hand
 * what Android would do between activities: they pull started intents, build the target activity
 * from them and hand its result back with receiveResult. Assertions wait on visible texts, toasts
 * or the server's recorded orders, because the app's work finishes in the background and posts
 * back to the main looper. The 2000dp-tall screen lets the cart's RecyclerView lay out every row
 * as a child.
 */
package ru.talnotec.guest.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ru.talnotec.guest.presentation.order.OrderPresenter
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.widget.CountStepper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.AppRun.Companion.click
import ru.talnotec.guest.AppRun.Companion.texts
import ru.talnotec.guest.AppRun.Companion.waitFor
import ru.talnotec.guest.stub.server.GuestServer
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.OnlinePaymentActivity
import ru.talnotec.guest.view.activity.QrCodeActivity
import ru.talnotec.guest.view.dialog.InputDialog
import ru.talnotec.guest.view.dialog.OrderModeDialog
import androidx.fragment.app.FragmentManager
import ru.talnotec.guest.view.fragment.OrderFragment

/** The cart, sending, connecting by QR or code, calling the waiter, the payment screen's result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CartJobsTest {
    private fun cartTab(run: AppRun): MainNavigationActivity {
        val shell = run.openRestaurant()
        waitFor("the menu") { texts(shell).contains("Hot dishes") }
        shell.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_order
        // A total label ending in RUB shows that the cart tab has rendered.
        waitFor("the cart's total") { texts(shell).any { it.endsWith(" RUB") } }
        return shell
    }

    /** Adds dishes as the menu's add button does (the item editor), on the cart tab. */
    private fun cart(run: AppRun, vararg dishes: Pair<Long, String>): MainNavigationActivity {
        val shell = cartTab(run)
        for ((id, name) in dishes) {
            // setup runs the editor's lifecycle with the add-product intent. The dish reaches the
            // cart through the editor's own work, which shows as its name appearing in the shell.
            Robolectric.buildActivity(ItemEditorActivity::class.java, ItemEditorActivity.addProductIntent(shell, id)).setup()
            waitFor("$name in the cart") { texts(shell).contains(name) }
        }
        return shell
    }

    /** The cart's item rows (not the recommendations or the connect row). */
    private fun rows(shell: MainNavigationActivity): List<View> {
        val list = cart(shell).findViewById<RecyclerView>(R.id.orderItems)
        // Keeps only item rows, recognised by the swipeLayout id, so other children such as the
        // connect row are left out.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.id == R.id.swipeLayout }
    }

    private fun row(shell: MainNavigationActivity, name: String) = rows(shell).first { texts(it).contains(name) }

    /**
     * The stepper is expanded first. The button is the child whose only text is the label: "+" or
     * the minus sign U+2212, not a hyphen.
     */
    private fun tap(row: View, text: String) = row.findViewById<CountStepper>(R.id.counterStepper).let { s ->
        s.expand(); (0 until s.childCount).map { s.getChildAt(it) }.first { texts(it) == listOf(text) }.performClick()
    }

    /** Send opens the QR scanner; the code comes back as the camera reads it, or typed in by hand. */
    private fun connect(shell: MainNavigationActivity, code: String, typed: Boolean = false) {
        click(shell, "Send")
        // Send starts the scanner. Its intent is taken from the queue, and the scanner is built
        // from it.
        val scan = started(shell, QrCodeActivity::class.java)
        val qr = Robolectric.buildActivity(QrCodeActivity::class.java, scan).setup().get()
        // Typed codes go through the manual-entry input dialog. Otherwise barcodeResult is called
        // directly, as if the camera had decoded a QR code.
        if (typed) {
            qr.findViewById<View>(R.id.addManually).performClick()
            type(qr.supportFragmentManager, code)
        } else qr.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
        waitFor("the scanner to close") { qr.isFinishing }
        // Hands the scanner's result code and intent back to the shell, as Android would on
        // finishing.
        shadowOf(shell).receiveResult(scan, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)
    }

    /** The next screen of this class the activity started (a rating prompt may come first as the order changes). */
    private fun started(shell: Activity, screen: Class<out Activity>): Intent {
        var found: Intent? = null
        waitFor(screen.simpleName) {
            // Drains started intents until one names the screen. Intents before it are consumed
            // and lost, and the sequence ends at the first null.
            generateSequence { shadowOf(shell).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.let { found = it }
            found != null
        }
        return found!!
    }

    /** Types into the open input dialog and confirms. */
    private fun type(fragments: FragmentManager, text: String) {
        waitFor("the input dialog") { fragments.fragments.any { it is InputDialog } }
        // Fails unless exactly one InputDialog is open.
        val dialog = fragments.fragments.filterIsInstance<InputDialog>().single().dialog as AlertDialog
        dialog.findViewById<TextView>(R.id.input)!!.text = text
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun orderFragment(shell: MainNavigationActivity) = shell.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()

    private fun cart(shell: MainNavigationActivity) = orderFragment(shell).requireView()

    /**
     * Compares only the latest toast, so an earlier toast with the same text no longer counts once
     * a newer one shows.
     */
    private fun toast(shell: Activity, res: Int) = waitFor(shell.getString(res)) { ShadowToast.getTextOfLatestToast() == shell.getString(res) }

    /** The stand-in server's data with one of its restaurant's flags or dishes changed. */
    private fun data(change: JsonNode.() -> Unit) = GuestServer.loadData().apply(change)

    @Test
    fun cartStepsCountsByTheDishsMultiplicity() = AppRun(data { (this["menu"].first { it.path("id").asLong() == 14L } as ObjectNode).put("multiplicity", 2) }).use { run ->
        val shell = cart(run, 10L to "Tomato soup", 14L to "Lemonade")
        waitFor("two lemonades: 250 + 2 x 150") { texts(shell).contains("550 RUB") }
        // "+" steps by the multiplicity, giving 250 + 4 × 150 = 850. The minus sign goes back to
        // 550.
        tap(row(shell, "Lemonade"), "+")
        waitFor("four lemonades") { texts(shell).contains("850 RUB") }
        tap(row(shell, "Lemonade"), "\u2212")
        waitFor("two again") { texts(shell).contains("550 RUB") }
    }

    @Test
    fun whereTheRestaurantRequiresUserDataSendAsksForTheAccount() = AppRun(data { (this["restaurants"][0]["flags"] as ObjectNode).put("userDataRequired", 1) }).use { run ->
        val shell = cart(run, 10L to "Tomato soup")
        click(shell, "Send")
        waitFor("the account prompt") { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains(shell.getString(R.string.info_account_filling_required_for_order)) } == true }
        // No order reaches the server while the account prompt is open.
        assertTrue(run.server.orderIds().isEmpty())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The prompt's positive button opens the profile-creation screen.
        assertEquals("CREATE_PROFILE", started(shell, FragmentContainerActivity::class.java).getStringExtra("SCREEN"))
    }

    @Test
    fun aWaiterOrderJoinedByLinkCallsTheWaiter() = AppRun().use { run ->
        val code = run.server.openOrder(101L)
        val shell = cartTab(run)
        // The code arrives inside a join link read by the scanner.
        connect(shell, "https://guest.example/join?o=$code")
        toast(shell, R.string.confirm_connect_order_success)
        val menu = cart(shell).findViewById<Toolbar>(R.id.toolbar).menu
        waitFor("the call-the-waiter button") { menu.findItem(R.id.action_service_request)?.isVisible == true }
        // Triggers the toolbar action as a tap would. It shows a choice list, and the server
        // records the first item as requestId 1.
        menu.performIdentifierAction(R.id.action_service_request, 0)
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(choice.listView).performItemClick(0)
        waitFor("the request at the server") { run.server.serviceRequests.isNotEmpty() }
        assertEquals(1L, run.server.serviceRequests.single().path("requestId").asLong())
        toast(shell, R.string.confirm_sending_request)
        // the joined order's cart is empty: its "watch menu" button leads to the menu
        waitFor("the empty cart") { texts(cart(shell)).contains("Menu") }
        cart(shell).findViewById<View>(R.id.watchMenuButton).performClick()
        waitFor("the menu") { texts(shell).contains("Hot dishes") }
    }

    /** The payment screen the cart opened is handed back the success page's result, as Android would; returns the paid order's id. */
    private fun paid(run: AppRun, shell: MainNavigationActivity): String {
        val payment = started(shell, OnlinePaymentActivity::class.java)
        val url = payment.getStringExtra("paymentUrl")!!
        // The payment page is on the server's host without the rest/ path, and it names the order
        // in the query.
        assertTrue(url, url.startsWith(run.server.baseUrl.removeSuffix("rest/") + "pay/form?orderId="))
        // RESULT_OK is what the payment screen returns for the success page, as
        // thePaymentPagesReturnSuccessOrFailure shows.
        shadowOf(shell).receiveResult(payment, Activity.RESULT_OK, null)
        toast(shell, R.string.confirm_paying_order_success)
        return url.substringAfter("orderId=")
    }

    @Test
    fun cartItemsTakeACommentAndAreDeletedBySwipeButtons() = AppRun().use { run ->
        val shell = cart(run, 10L to "Tomato soup", 14L to "Lemonade")
        // The comment action's input dialog lives in the OrderFragment's child fragment manager,
        // not in the activity's.
        row(shell, "Lemonade").findViewById<View>(R.id.commentBackground).performClick()
        type(orderFragment(shell).childFragmentManager, "No ice")
        toast(shell, R.string.confirm_comment_saved)
        waitFor("the comment on the row") { texts(row(shell, "Lemonade")).contains("No ice") }
        row(shell, "Tomato soup").findViewById<View>(R.id.deleteBackground).performClick()
        // One row and a 150 RUB total mean that only the single lemonade is left.
        waitFor("only the lemonade left") { rows(shell).size == 1 && texts(shell).contains("150 RUB") }
    }

    @Test
    fun aDeliveryCartBelowTheMinimumShowsTheMinimumRow() = AppRun().use { run ->
        val shell = run.openRestaurant()
        waitFor("the order mode dialog") { shell.supportFragmentManager.fragments.any { it is OrderModeDialog } }
        // Choosing delivery in the order-mode dialog makes the cart check the delivery minimum.
        shell.supportFragmentManager.fragments.filterIsInstance<OrderModeDialog>().single().dialog!!.findViewById<View>(R.id.delivery).performClick()
        shell.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_order
        waitFor("the empty cart's menu button") { texts(cart(shell)).contains("Menu") }
        Robolectric.buildActivity(ItemEditorActivity::class.java, ItemEditorActivity.addProductIntent(shell, 14L)).setup()
        // One lemonade at 150 is below the 500 minimum, so the minimum row appears.
        waitFor("the minimum row: 150 is below 500") { texts(shell).any { it.startsWith("Minimum order") && it.contains("500") } }
    }

    @Test
    fun dishesSentToAJoinedOrderThenItsBillIsPaidOnline() = AppRun().use { run ->
        val code = run.server.openOrder(101L)
        val shell = cart(run, 10L to "Tomato soup")
        connect(shell, "https://guest.example/join?o=$code")
        toast(shell, R.string.confirm_connect_order_success)
        // Once the order is joined, the row offering to connect leaves the cart.
        waitFor("the connect row to go") { cart(shell).findViewById<View>(R.id.connectOrder) == null }
        click(shell, "Send")
        toast(shell, R.string.confirm_sending_order_success)
        // The server looks up the order id by the join code, and the sent items must be in that
        // order.
        val orderId = run.server.orderId(code)!!
        assertEquals(listOf(10L), run.server.order(orderId)!!["orderItems"].map { it.path("menuId").asLong() })
        // The app sees the new status only through its own updates, hence the wait below.
        run.server.setOrderStatus(orderId, status = 2) // the waiter prints the bill (PRE_CHECK)
        val presenter = orderFragment(shell).presenter
        // Reads the presenter's presentation field by reflection, so renaming that field breaks
        // this test.
        val state = OrderPresenter::class.java.getDeclaredField("presentation").apply { isAccessible = true }
        waitFor("the printed bill in the cart") { (state.get(presenter) as OrderPresentation).isPaymentInRestaurantAllowed }
        // With the bill printed, Send now leads to online payment of the same order.
        click(shell, "Send")
        assertEquals(orderId, paid(run, shell))
    }

    @Test
    fun aTableScannedWithDishesInTheCartIsPaidFirst() = AppRun().use { run ->
        val shell = cart(run, 14L to "Lemonade")
        // A table code scanned with dishes already in the cart: paid() expects the payment screen
        // next, without another Send.
        connect(shell, "1001")
        val order = run.server.order(paid(run, shell))!!
        // The paid order sits at table 1 and holds only the lemonade.
        assertEquals(1L, order["order"].path("uniqueTableId").asLong())
        assertEquals(listOf(14L), order["orderItems"].map { it.path("menuId").asLong() })
    }

    @Test
    fun wrongCodesAreRefused() = AppRun().use { run ->
        val shell = cartTab(run)
        // Typed by hand: an unknown table code gives the table-not-found toast.
        connect(shell, "9999", typed = true)
        toast(shell, R.string.error_table_not_found)
        connect(shell, "https://guest.example/join?o=555")
        // The server refuses an unknown order code, and its message is shown as the toast.
        waitFor("the server's refusal") { ShadowToast.getTextOfLatestToast() == "No order with code 555" }
    }

    @Test
    fun thePaymentPagesReturnSuccessOrFailure() {
        for ((page, result) in listOf("success" to Activity.RESULT_OK, "failure" to Activity.RESULT_CANCELED)) {
            val pay = Robolectric.buildActivity(OnlinePaymentActivity::class.java,
                OnlinePaymentActivity.paymentIntent(org.robolectric.RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/pay/form")).setup().get()
            val web = pay.findViewById<WebView>(R.id.paymentInfo)
            // Calls the WebView client's redirect hook directly with the success or failure path,
            // as a page redirect would.
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://127.0.0.1:9/guest/payment/$page")
            // The back button finishes the screen with the result the visited page set.
            pay.findViewById<View>(R.id.buttonBackToOrder).performClick()
            // The page name is the assertion message, so a failure shows which case broke.
            assertEquals(page, result, shadowOf(pay).resultCode)
        }
    }
}
