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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.AppRun.Companion.click
import ru.talnotec.guest.AppRun.Companion.texts
import ru.talnotec.guest.AppRun.Companion.waitFor
import ru.talnotec.guest.core.storage.preference.DevicePrefs
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.DeliveryInfoActivity
import ru.talnotec.guest.view.activity.SelectAddressActivity

/** J17 to J19: the delivery form, the calculated total and the delivery addresses. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeliveryJobsTest.Geocoding::class])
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
        OkHttpClient().newCall(Request.Builder().url(run.server.baseUrl + "guest/client/save")
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close()
    }

    private var asked: android.content.Intent? = null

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
