package ru.talnotec.guest.jobs

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.NumberPicker
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.AppRun.Companion.click
import ru.talnotec.guest.AppRun.Companion.texts
import ru.talnotec.guest.AppRun.Companion.waitFor
import ru.talnotec.guest.core.storage.preference.DevicePrefs
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.DeliveryInfoActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.SelectAddressActivity
import ru.talnotec.guest.view.activity.OnlinePaymentActivity
import ru.talnotec.guest.view.dialog.OrderCheckoutDialogFragment
import ru.talnotec.guest.view.dialog.OrderModeDialog
import ru.talnotec.guest.view.dialog.TimePicker

/** The delivery form, the calculated total and the delivery addresses. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeliveryJobsTest.Geocoding::class], qualifiers = "h2000dp")
class DeliveryJobsTest {
    /** The device's geocoding service: it knows the one place the tests stand at. */
    @Implements(Geocoder::class)
    class Geocoding {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<android.location.Address> =
            if (latitude == 55.75 && longitude == 37.62) listOf(android.location.Address(Locale.US).apply { locality = "Moscow"; thoroughfare = "Tverskaya"; featureName = "7" })
            else emptyList()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The guest's profile, saved on the server as the profile form does; the app syncs it. */
    private fun saveGuest(run: AppRun) {
        val body = """{"deviceId":"${DevicePrefs(app).deviceId}","restaurantKey":101,"clientData":{"name":"Anna","email":"anna@example.com","phone":"+79161234567"}}"""
        run.post("guest/client/save", body)
    }

    private var asked: android.content.Intent? = null
    private lateinit var shell: Activity
    private lateinit var formController: ActivityController<DeliveryInfoActivity>

    /**
     * A guest with a profile picks delivery, puts two tomato soups and a lemonade (650 RUB, 850 with the delivery fee) in the cart
     * as the menu's add button does, and sends it: the delivery form opens.
     */
    private fun deliveryForm(run: AppRun): DeliveryInfoActivity {
        val shell = run.openRestaurant().also { shell = it }
        waitFor("the order mode dialog") { shell.supportFragmentManager.fragments.any { it is OrderModeDialog } }
        shell.supportFragmentManager.fragments.filterIsInstance<OrderModeDialog>().first().dialog!!.findViewById<View>(R.id.delivery).performClick()
        saveGuest(run)
        waitFor("the menu") { texts(shell).contains("Hot dishes") }
        shell.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_order
        // the cart has become the delivery order (its minimum row) before dishes are added, as a guest sees it
        waitFor("the delivery cart") { texts(shell).any { it.startsWith("Minimum order") } }
        for ((id, name) in listOf(10L to "Tomato soup", 14L to "Lemonade", 10L to "Tomato soup")) {
            Robolectric.buildActivity(ItemEditorActivity::class.java, ItemEditorActivity.addProductIntent(shell, id)).setup()
            waitFor("$name in the cart", 30000) { texts(shell).contains(name) }
        }
        waitFor("the total with the delivery fee") { texts(shell).contains("850 RUB") }
        shell.findViewById<View>(R.id.sendOrder).performClick()
        waitFor("the delivery form") { shadowOf(shell).peekNextStartedActivity() != null }
        val form = Robolectric.buildActivity(DeliveryInfoActivity::class.java, shadowOf(shell).nextStartedActivity).setup().also { formController = it }.get()
        waitFor("the guest's name") { form.findViewById<TextView>(R.id.personName).text.toString() == "Anna" }
        return form
    }

    /** Taps the form's address field and opens the address list it starts. */
    private fun addresses(form: Activity): SelectAddressActivity {
        form.findViewById<View>(R.id.address).performClick()
        waitFor("the address list") { shadowOf(form).peekNextStartedActivity() != null }
        asked = shadowOf(form).nextStartedActivity
        return Robolectric.buildActivity(SelectAddressActivity::class.java, asked).setup().get()
    }

    private fun rows(list: Activity) = list.findViewById<RecyclerView>(R.id.recyclerView).let { texts(it) }

    /** The edit dialog's fields: fills in the given ones and confirms. */
    private fun editDialog(fields: Map<Int, String>): List<String> {
        waitFor("the address dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.city) != null }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val shown = listOf(R.id.city, R.id.street, R.id.house).map { dialog.findViewById<TextView>(it)!!.text.toString() }
        fields.forEach { (id, text) -> dialog.findViewById<TextView>(id)!!.text = text }
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        return shown
    }

    /** Taps the row's edit mark, then the item of the menu it pops up. */
    private fun menu(list: Activity, item: Int) {
        list.findViewById<RecyclerView>(R.id.recyclerView).findViewById<View>(R.id.edit).performClick()
        fun find(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val items = find(shadowOf(app).latestPopupWindow.contentView)!!
        val at = (0 until items.adapter.count).first { (items.adapter.getItem(it) as MenuItem).title == app.getString(item) }
        items.performItemClick(items.adapter.getView(at, null, items), at, items.adapter.getItemId(at))
    }

    /** Returns the address list's result to the form, as Android does when the list closes. */
    private fun back(list: Activity, form: Activity) {
        waitFor("the list to close") { list.isFinishing }
        shadowOf(form).receiveResult(asked, shadowOf(list).resultCode, shadowOf(list).resultIntent)
    }

    @Test
    fun courierOrderGoesThroughTheThreeStepsIsCheckedAndSent() = AppRun().use { run ->
        val form = deliveryForm(run)
        // step one: by courier, at a later hour
        click(form, "Courier")
        click(form, "By time")
        val picker = waitFor("the time picker") { form.supportFragmentManager.fragments[0].childFragmentManager.fragments.any { it is TimePicker } }
            .let { form.supportFragmentManager.fragments[0].childFragmentManager.fragments.filterIsInstance<TimePicker>().first().dialog as androidx.appcompat.app.AlertDialog }
        picker.findViewById<NumberPicker>(R.id.hourPicker)!!.value = 2
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the chosen time") { texts(form).none { it == "By time" } }
        click(form, "Next")
        // step two: name and phone from the profile; a courier needs the address, typed in the list
        form.findViewById<TextView>(R.id.personPhone).text = ""
        click(form, "Next")
        click(form, "Cash")
        click(form, "Send")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast().orEmpty().let { it.contains("Enter your phone number") && it.contains("Enter the address") && !it.contains("name") } }
        click(form, "Back")
        form.findViewById<TextView>(R.id.personPhone).text = "+7 916 123-45-67"
        val list = addresses(form)
        list.findViewById<View>(R.id.fab).performClick()
        shadowOf(list).lastRequestedPermission.let { list.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(-1)) }
        editDialog(mapOf(R.id.street to "Lenina", R.id.house to "5"))
        back(list, form)
        waitFor("the address") { form.findViewById<TextView>(R.id.address).text.toString() == "Lenina, дом 5" }
        // step three: cash, a comment, send
        click(form, "Next")
        form.findViewById<TextView>(R.id.comment).text = "Ring twice"
        click(form, "Send")
        waitFor("the form to close") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val order = run.server.order(run.server.orderIds().single())!!
        assertEquals("Payment: Cash\nRing twice", order.path("order").path("comment").asText())
        assertEquals(listOf(10L, 14L, 90L), order.path("orderItems").map { it.path("menuId").asLong() }.sorted())
    }

    /** Pickup paid by card online: Send, and the sheet waits for the server's calculation of the draft, then shows what to pay. */
    private fun calculatedTotal(form: DeliveryInfoActivity, steps: List<String> = listOf("Pickup", "Next", "Next", "Card online", "Send")): OrderCheckoutDialogFragment {
        steps.forEach { click(form, it) }
        val host = form.supportFragmentManager.fragments[0].childFragmentManager
        fun sheet() = host.fragments.filterIsInstance<OrderCheckoutDialogFragment>().firstOrNull()
        waitFor("the calculated total") { sheet()?.view?.let { texts(it).contains("850 RUB") } == true }
        return sheet()!!
    }

    @Test
    fun onlinePaymentShowsTheCalculatedTotalThenOpensThePaymentScreen() = AppRun().use { run ->
        val form = deliveryForm(run)
        calculatedTotal(form)
        // the screen turns: the sheet the system recreates closes, and Send shows the total again
        val turned = formController.recreate().get()
        val sheet = calculatedTotal(turned, listOf("Send"))
        assertTrue(run.server.orderIds().isEmpty())
        sheet.requireView().findViewById<View>(R.id.primary_button).performClick()
        // (other screens the app started on the way are passed over)
        waitFor("the payment screen") { generateSequence { shadowOf(turned).nextStartedActivity }
            .any { it.component?.className == OnlinePaymentActivity::class.java.name && it.getStringExtra("paymentUrl")!!.endsWith("/pay/form?orderId=${run.server.orderIds().single()}") } }
    }

    @Test
    fun anOrderTheServerAlreadyHoldsIsTakenOver() = AppRun().use { run ->
        val form = deliveryForm(run)
        val sheet = calculatedTotal(form)
        // while the guest looks at the total, the server gets this order (three soups) from elsewhere
        // (as when an earlier send arrived but its answer did not)
        val id = run.server.calculations().single().path("orderId").asText()
        val body = """{"deviceId":"elsewhere","restaurantKey":101,"orderData":{"id":"$id","items":[{"id":"s1","menuId":10,"count":3}]},"deliveryData":{"personData":{"phone":"+79161234567"},"selfDelivery":1}}"""
        run.post("guest/order/addDelivery", body)
        sheet.requireView().findViewById<View>(R.id.primary_button).performClick()
        waitFor("the warning") { ShadowToast.getTextOfLatestToast().orEmpty().contains("You already have an active delivery order") }
        // the app keeps the server's copy: the cart's dishes give way to it, no payment opens, the server's order stands
        waitFor("the cart to give way") { texts(shell).none { it == "Lemonade" || it == "Tomato soup" } }
        assertTrue(generateSequence { shadowOf(form).nextStartedActivity }.none { it.component?.className == OnlinePaymentActivity::class.java.name })
        assertEquals(listOf(id), run.server.orderIds())
        assertEquals("3", run.server.order(id)!!.path("orderItems").single().path("count").asText())
    }

    @Test
    fun addressesAreAddedFromTheLocationEditedDeletedAndChosenForTheForm() = AppRun().use { run ->
        run.openRestaurant()
        saveGuest(run)
        val form = Robolectric.buildActivity(DeliveryInfoActivity::class.java, DeliveryInfoActivity.createIntent(app)).setup().get()
        waitFor("the guest's name") { form.findViewById<TextView>(R.id.personName).text.toString() == "Anna" }
        click(form, "Next")
        // a new address, prefilled from where the phone last was
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.62 })
        var list = addresses(form)
        list.findViewById<View>(R.id.fab).performClick()
        // the system asks the guest, who allows the location
        shadowOf(list).lastRequestedPermission.let { list.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(0)) }
        assertEquals(listOf("Moscow", "Tverskaya", "7"), editDialog(mapOf(R.id.flat to "12")))
        back(list, form)
        waitFor("the new address in the form") { form.findViewById<TextView>(R.id.address).text.toString() == "г. Moscow, Tverskaya, дом 7, кв. 12" }
        // edit it, then choose it
        list = addresses(form)
        waitFor("the saved address") { rows(list) == listOf("city Moscow, Tverskaya, house 7, apt. 12") }
        menu(list, R.string.nav_title_edit)
        editDialog(mapOf(R.id.house to "9"))
        waitFor("the edited address") { rows(list) == listOf("city Moscow, Tverskaya, house 9, apt. 12") }
        click(list, "city Moscow, Tverskaya, house 9, apt. 12")
        back(list, form)
        waitFor("the chosen address in the form") { form.findViewById<TextView>(R.id.address).text.toString() == "г. Moscow, Tverskaya, дом 9, кв. 12" }
        // delete it
        list = addresses(form)
        waitFor("the address") { rows(list).size == 1 }
        menu(list, R.string.nav_title_delete)
        waitFor("no address left") { rows(list).isEmpty() }
    }
}
