/*
 * Drives the profile, order history, settings and account recovery against AppRun's test server
 * and checks what the server stores. The helper next drains started intents until one matches a
 * wanted screen and builds a FragmentContainerActivity from it; drawer taps a side-panel item and
 * calls next. fillProfile reaches the form through the drawer's loyalty header, types the fields
 * and presses save, returning the form for further checks. The device id is read fresh from
 * DevicePrefs and used as the server's client key.
 */
package ru.talnotec.guest.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tsongkha.spinnerdatepicker.DatePicker
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.AppRun.Companion.click
import ru.talnotec.guest.AppRun.Companion.texts
import ru.talnotec.guest.AppRun.Companion.waitFor
import ru.talnotec.guest.core.storage.preference.DevicePrefs
import ru.talnotec.guest.databinding.FCreateClientBinding
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity

/** Order history, profile, filling in the profile, settings and recovery by e-mail. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * A getter, so it reads the id DevicePrefs holds at the time of use.
     */
    private val deviceId get() = DevicePrefs(RuntimeEnvironment.getApplication()).deviceId

    /** The next screen [from] starts; with [screen], screens the app starts on its own before it (the visit review on a new order) are passed over. */
    private fun next(from: Activity, screen: String? = null): FragmentContainerActivity {
        var started: Intent? = null
        // generateSequence stops at the first null, so each poll reads the intents started so far;
        // intents before the match are consumed and dropped, and also() keeps the match.
        waitFor("screen ${screen ?: ""} to start") { generateSequence { shadowOf(from).nextStartedActivity }
            .firstOrNull { screen == null || it.getStringExtra("SCREEN") == screen }?.also { started = it } != null }
        // Builds a FragmentContainerActivity whatever component the intent names.
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, started).setup().get()
    }

    private fun drawer(shell: MainNavigationActivity, item: Int, screen: String): FragmentContainerActivity {
        // Runs the menu item's action as a tap would.
        shell.findViewById<NavigationView>(R.id.sidePanel).menu.performIdentifierAction(item, 0)
        return next(shell, screen)
    }

    /** The drawer's loyalty header → the profile form, filled in and saved. */
    private fun fillProfile(shell: MainNavigationActivity, name: String, email: String, phone: String = "+7 916 123-45-67"): FragmentContainerActivity {
        val panel = shell.findViewById<NavigationView>(R.id.sidePanel)
        // The loyalty header is the panel's second header, index 1, so the wait is for more than
        // one.
        waitFor("the loyalty header") { panel.headerCount > 1 }
        panel.getHeaderView(1).performClick()
        val form = next(shell)
        // Waits until the form's data binding holds clientDetails before any field is typed in.
        waitFor("the form") { form.supportFragmentManager.fragments.firstOrNull()?.view
            ?.let { DataBindingUtil.getBinding<FCreateClientBinding>(it)?.clientDetails } != null }
        form.findViewById<TextView>(R.id.name).text = name
        form.findViewById<TextView>(R.id.email).text = email
        form.findViewById<TextView>(R.id.phone).text = phone
        shadowOf(form).clickMenuItem(R.id.action_save_profile)
        return form
    }

    @Test
    fun orderHistoryListsTheDevicesOrdersNewestFirstAndOpensOne() = AppRun().use { run ->
        val shell = run.openRestaurant()
        // Two orders, o-1 with dish 10 and o-2 with dish 12, sent in this order.
        for ((order, dish) in listOf("o-1" to 10, "o-2" to 12)) {
            run.post("guest/order/addPositions", """{"deviceId":"$deviceId","restaurantKey":101,"orderId":"$order","items":[{"id":"$order-i","menuId":$dish,"count":1}]}""")
            // The order's date comes from the test server in seconds.
            val date = run.server.order(order)!!.path("order").path("date").asLong() // server dates are in seconds, as the history row reads them
            // Waiting for the clock to pass that second gives o-2 a later date than o-1, so the
            // newest-first order is decidable.
            waitFor("the next second") { System.currentTimeMillis() / 1000 > date }
        }
        val profile = drawer(shell, R.id.nav_client, "PROFILE")
        click(profile, "Order history")
        val history = next(profile)
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // o-2 is expected as "Order 000102" above o-1's "Order 000101", and today's date appears
        // in dd.MM.yyyy form.
        waitFor("both orders, newest first, dated today") { texts(history).filter { it.startsWith("Order 0") } == listOf("Order 000102", "Order 000101") && today in texts(history) }
        click(history, "Order 000101")
        waitFor("its dishes") { texts(history).contains("Tomato soup") }
        // Back returns from an order's dishes to the list within the same activity.
        history.onBackPressed()
        waitFor("the list again") { texts(history).contains("Order 000102") && !texts(history).contains("Tomato soup") }
    }

    @Test
    fun profileShowsTheGuestsAccountAndOpensHistoryAndPrivacyPolicy() = AppRun().use { run ->
        val shell = run.openRestaurant()
        fillProfile(shell, "Anna", "anna@example.com")
        waitFor("the saved guest") { run.server.client(deviceId) != null }
        // Sets the balances the profile is expected to show.
        run.server.updateClient(deviceId, "bonusSum" to 5, "accountSum" to 120, "creditDepth" to 300, "discount" to "10%")
        val profile = drawer(shell, R.id.nav_client, "PROFILE")
        waitFor("the account") { texts(profile).containsAll(listOf("Anna", "5", "bonuses", "120 RUB", "10%", "300 RUB")) }
        run.server.updateClient(deviceId, "bonusSum" to 12.5)
        // A bonus balance of 12.5 is expected to show as 12, only its whole part.
        waitFor("the whole bonuses of a part balance") { texts(profile).contains("12") }
        click(profile, "Order history")
        assertEquals("ORDERS_HISTORY", shadowOf(profile).nextStartedActivity.getStringExtra("SCREEN"))
        click(profile, "Privacy policy")
        // The privacy policy opens as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(profile).nextStartedActivity.action)
    }

    @Test
    fun filledInProfileIsCheckedThenSavedOnTheServer() = AppRun().use { run ->
        val shell = run.openRestaurant()
        // An address without a top-level domain is refused with a toast, and nothing reaches the
        // server.
        val form = fillProfile(shell, "Anna", "anna@example")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == form.getString(R.string.info_mail_validation) }
        assertNull(run.server.client(deviceId))
        form.findViewById<TextView>(R.id.email).text = "anna@example.com"
        form.findViewById<View>(R.id.birthday).performClick()
        // the date picker: the guest turns it to 5 March 1990 and confirms
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        fun find(v: View): DatePicker? = v as? DatePicker ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // DatePicker months start at 0, so month 2 is March.
        find(picker.window!!.decorView)!!.init(1990, 2, 5)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the birthday") { form.findViewById<TextView>(R.id.birthday).text.isNotEmpty() }
        shadowOf(form).clickMenuItem(R.id.action_save_profile)
        waitFor("the saved guest") { run.server.client(deviceId) != null && form.isFinishing }
        val client = run.server.client(deviceId)!!
        // The phone is stored as digits only; 636595200 is 5 March 1990 00:00 UTC in seconds:
        // 631152000 for 1 January plus 63 days of 86400 s.
        assertEquals(listOf("Anna", "anna@example.com", "79161234567", "636595200"),
            listOf("name", "email", "phone", "birthDate").map { client.path(it).asText() })
    }

    @Test
    fun settingsOpenAboutAndRecoverTheAccountByEmail() = AppRun().use { run ->
        run.post("guest/client/save", """{"deviceId":"other","restaurantKey":101,"clientData":{"name":"Anna","email":"anna@example.com","phone":"+79161234567"}}""")
        val shell = run.openRestaurant()
        val settings = drawer(shell, R.id.nav_settings, "SETTINGS")
        click(settings, "About the app")
        assertEquals("ABOUT_APP", shadowOf(settings).nextStartedActivity.getStringExtra("SCREEN"))
        // Two rounds: an unknown e-mail gets the server's refusal text, the known one gets the
        // app's success string.
        for ((email, answer) in listOf("nobody@example.com" to "No guest with e-mail nobody@example.com", "anna@example.com" to settings.getString(R.string.confirm_restoring_success))) {
            // Two seconds pass on the main looper between taps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // a guest's pause: the row ignores double taps
            click(settings, "Restore account")
            waitFor("the e-mail dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.input) != null }
            // android.R.id.button1 is the dialog's positive button.
            ShadowDialog.getLatestDialog().apply { findViewById<TextView>(R.id.input).text = email }.findViewById<View>(android.R.id.button1).performClick()
            waitFor("the answer for $email") { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }.orEmpty().contains(answer) }
            ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        }
        // After recovery the guest's data is stored under this device's id.
        waitFor("the restored guest") { run.server.client(deviceId)?.path("name")?.asText() == "Anna" }
    }
}
