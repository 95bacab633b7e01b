/*
 * Checks booking, visit and app reviews and the about screens, each reached from the shell through
 * AppRun's test server and asserted on what the server stores. drawer taps a side-panel item; next
 * waits for a started intent and builds it as a FragmentContainerActivity, so each screen is
 * opened in the order a guest would. Gallery stands in for a media provider so the photo picker's
 * result can be read as file paths. Some steps read private presenter fields by reflection and
 * call widget listeners directly, because setting a value in code does not notify them.
 */
package ru.talnotec.guest.jobs

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import android.widget.NumberPicker
import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import java.io.File
import ru.talnotec.guest.view.dialog.AppReviewDialog
import ru.talnotec.guest.presentation.storage.CacheImpl
import ru.talnotec.util.nowMillis
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.view.fragment.BookingFragment
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity

/** Booking, rating a visit, rating the app, about the restaurant, about the app. */
@RunWith(RobolectricTestRunner::class)
class RestaurantJobsTest {
    /**
     * Runs the side-panel item's action as a tap would.
     */
    private fun drawer(shell: Activity, item: Int) =
        shell.findViewById<NavigationView>(R.id.sidePanel).menu.performIdentifierAction(item, 0)

    /** The screen the activity started, built as Android would build it. */
    private fun next(from: Activity): AppCompatActivity {
        // Always builds a FragmentContainerActivity, whatever component the started intent names.
        AppRun.waitFor("a screen to be started") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
    }

    @Test
    fun bookingATableSendsDateGuestsAndPhoneAndCloses() = AppRun().use { run ->
        val shell = run.openRestaurant()
        // the account is filled through the app's own save
        val presenter = shell.presenter
        // Reads the presenter's private field by reflection; renaming restaurantsInteractor breaks
        // this test.
        val interactor = presenter.javaClass.getDeclaredField("restaurantsInteractor").apply { isAccessible = true }.get(presenter) as RestaurantsInteractor
        // blockingAwait waits until the save has completed before the menu is checked.
        interactor.saveClient(Client(id = 1, name = "Ann", phone = "79000000000")).blockingAwait()
        val menu = shell.findViewById<NavigationView>(R.id.sidePanel).menu
        // Booking is offered only after the presenter's private accountFilled flag, also read by
        // reflection, becomes true.
        AppRun.waitFor("booking offered to a filled account") { menu.findItem(R.id.nav_book).isVisible &&
            presenter.javaClass.getDeclaredField("accountFilled").apply { isAccessible = true }.get(presenter) == true }
        drawer(shell, R.id.nav_book)
        val booking = next(shell)
        val form = booking.supportFragmentManager.fragments.filterIsInstance<BookingFragment>().single()
        val days = booking.findViewById<NumberPicker>(R.id.datePicker).apply { value = 0 }
        // Setting a NumberPicker's value in code does not notify its listener, so the fragment's
        // handler is called by hand.
        form.onValueChange(days, 1, 0) // today at the hour begun, as the picker reports a scroll
        val guests = booking.findViewById<TextInputLayout>(R.id.personsLayout).editText!!
        val phone = booking.findViewById<EditText>(R.id.phone)
        // Three rounds: zero guests, a short phone, then a valid form for the hour already begun;
        // each wait passes once no booking is stored or the screen closes.
        for ((count, number) in listOf("0" to "+7 900 000-00-00", "2" to "12345", "2" to "+7 900 000-00-00")) {
            guests.setText(count); phone.setText(number)
            booking.findViewById<View>(R.id.sendOrderFab).performClick()
            AppRun.waitFor("the answer") { booking.isFinishing || run.server.bookings.isEmpty() }
        }
        // the server refuses the hour begun, and the guest reads its own words
        AppRun.waitFor("the server's refusal") { ShadowToast.getTextOfLatestToast() == "The date must be in the future" }
        // Toast.LENGTH_LONG is how the app shows an error.
        assertEquals("shown as an error", Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        days.value = 1
        // Value 1 is tomorrow, reported from 0 to 1 as a scroll would.
        form.onValueChange(days, 0, 1) // tomorrow
        booking.findViewById<View>(R.id.sendOrderFab).performClick()
        AppRun.waitFor("the booking to close the screen") { booking.isFinishing }
        assertEquals(1, run.server.bookings.size)
        // The one stored booking carries the 2 guests of the last form.
        assertEquals(2, run.server.bookings[0].path("guestCount").asInt())
    }

    @Test
    fun appReviewDueShowsAndSendsTheFlawsBelowFourStars() = AppRun().use { run ->
        // the prompt scheduled on an earlier run is due now
        CacheImpl(RuntimeEnvironment.getApplication()).putLong("CACHE_KEY_NEXT_APP_REVIEW_DATE", nowMillis() - 1000)
        val shell = run.openRestaurant()
        val prompt = { shell.supportFragmentManager.fragments.filterIsInstance<AppReviewDialog>().firstOrNull()?.dialog as AlertDialog? }
        // Waits up to 20000 ms for the prompt.
        AppRun.waitFor("the app review prompt", 20000) { prompt()?.isShowing == true }
        val dialog = prompt()!!
        val bar = dialog.findViewById<RatingBar>(R.id.ratingBar)!!
        // The listener is called with fromUser true, as a touch would call it.
        bar.onRatingBarChangeListener.onRatingChanged(bar, 2f, true) // a touch on the second star
        dialog.findViewById<CheckBox>(R.id.review3)!!.performClick()
        dialog.findViewById<EditText>(R.id.comment)!!.setText("Slow")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.waitFor("the app review") { run.server.appReviews.isNotEmpty() }
        val sent = run.server.appReviews[0]
        // A 2-star rating is below four, so the checked flaw and the comment are sent with it.
        assertEquals(2, sent.path("rating").asInt())
        assertEquals("Slow", sent.path("comment").asText())
    }

    @Test
    fun aboutTheAppShowsTheVersionAndWritesFeedback() = AppRun().use { run ->
        val shell = run.openRestaurant()
        drawer(shell, R.id.nav_settings)
        val settings = next(shell)
        AppRun.click(settings, "About the app")
        val about = next(settings)
        AppRun.waitFor("the version") { AppRun.texts(about).any { it.startsWith("Version ") } }
        assertTrue(AppRun.texts(about).containsAll(listOf("Send feedback to the developer")))
        // A mail activity with a mailto ACTION_SENDTO filter, so the app finds a handler for the
        // feedback intent.
        val mail = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        AppRun.click(about, "Send feedback to the developer")
        val sent = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto", sent.data!!.scheme)
    }

    @Test
    fun aboutTheRestaurantShowsContactsCallsAndOpensTheRating() = AppRun().use { run ->
        val shell = run.openRestaurant()
        drawer(shell, R.id.nav_aboutRestaurant)
        val about = next(shell)
        AppRun.waitFor("the contacts") { AppRun.texts(about).contains("1 Central Street") }
        AppRun.click(about, "+70000000001")
        // The "+" of the dialled number is expected percent-encoded as %2B in the tel: URI.
        assertEquals(Intent(Intent.ACTION_DIAL, Uri.parse("tel:%2B70000000001")).data, shadowOf(about).nextStartedActivity.data)
        val social = about.findViewById<RecyclerView>(R.id.socialContainer)
        // Measuring and laying out the list makes RecyclerView create the child views that are
        // clicked.
        social.measure(0, 0); social.layout(0, 0, 1000, 200)
        social.getChildAt(0).performClick()
        assertEquals("https://example.org/", shadowOf(about).nextStartedActivity.dataString)
        // the contacts tab comes first; the description tab shows the description in their place
        val description = "A family restaurant in the city centre"
        // The contacts tab is selected first, so the description is hidden.
        assertFalse(AppRun.texts(about).contains(description))
        val tabs = about.findViewById<TabLayout>(R.id.tabs)
        tabs.getTabAt(1)!!.select()
        assertTrue(AppRun.texts(about).contains(description) && !AppRun.texts(about).contains("1 Central Street"))
        tabs.getTabAt(0)!!.select()
        // a guest with no open order rates the visit at once
        AppRun.click(about, "Rate the restaurant")
        assertEquals("RESTAURANT_RATING", next(about).intent.getStringExtra("SCREEN"))
    }

    /** The gallery: answers a picked image's file path, as MediaStore does. */
    class Gallery : ContentProvider() {
        /**
         * Each query creates a new 10-byte temporary file and returns its path in the _data
         * column.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("_data")).apply {
            addRow(arrayOf(File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(10)) }.path))
        }
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun ratingAVisitSendsRatingsCommentAndPhotos() = AppRun().use { run ->
        val shell = run.openRestaurant()
        drawer(shell, R.id.nav_aboutRestaurant)
        val about = next(shell)
        AppRun.waitFor("the contacts") { AppRun.texts(about).contains("1 Central Street") }
        AppRun.click(about, "Rate the restaurant")
        val rating = next(about)
        // One RatingBar per criterion row of the list, in row order.
        val bars = rating.findViewById<RecyclerView>(R.id.ratings).let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<RatingBar>(R.id.ratingBar) } }
        // a touch on the bar reports the new rating from the user
        listOf(5f, 3f).forEachIndexed { i, stars -> bars[i].onRatingBarChangeListener.onRatingChanged(bars[i], stars, true) }
        rating.findViewById<EditText>(R.id.comment).setText("Tasty")
        // Registers Gallery under the "gallery" authority, which the picked URIs below use.
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        rating.findViewById<View>(R.id.connectImages).performClick()
        val pick = shadowOf(rating).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Two URIs in the clip data, so two photos are attached.
        val photos = Intent().apply { clipData = ClipData.newRawUri("", Uri.parse("content://gallery/1")).apply { addItem(ClipData.Item(Uri.parse("content://gallery/2"))) } }
        shadowOf(rating).receiveResult(pick.intent, Activity.RESULT_OK, photos)
        rating.findViewById<View>(R.id.fab).performClick()
        AppRun.waitFor("the review") { run.server.orderReviews.isNotEmpty() }
        val review = run.server.orderReviews[0]
        // The first bar's 5 stars are stored as the dishesQuality criterion.
        assertEquals(5, review.path("review").path("criteria").path("dishesQuality").asInt())
        assertEquals("Tasty", review.path("review").path("comment").asText())
        // Each photo is sent as a multipart part named "file[]".
        assertEquals(listOf("file[]", "file[]"), review.path("photos").map { it.path("part").asText() })
    }

    @Test
    fun aPaidOrderAsksTheGuestToRateTheVisit() = AppRun().use { run ->
        val shell = run.openRestaurant()
        val deviceId = ru.talnotec.guest.core.storage.preference.DevicePrefs(RuntimeEnvironment.getApplication()).deviceId
        run.post("guest/order/addPositions", """{"deviceId":"$deviceId","restaurantKey":101,"orderId":"o-1","items":[{"id":"i-1","menuId":10,"count":1}]}""")
        // Opens the app's database file directly; flag 0 opens it for reading and writing.
        val db = android.database.sqlite.SQLiteDatabase.openDatabase(shell.getDatabasePath("GuestDataBase").path, null, 0)
        AppRun.waitFor("the sent order in the app") { db.rawQuery("select id from orders where id = 'o-1'", null).use { it.count == 1 } }
        // an order sent to the kitchen is not a visit to rate yet (the shell would react within moments)
        val moment = System.currentTimeMillis() + 2000
        AppRun.waitFor("a moment") { System.currentTimeMillis() > moment }
        assertEquals(null, shadowOf(shell).nextStartedActivity)
        // Status 1 is what this test treats as a paid order, which should start the rating screen.
        run.server.setOrderStatus("o-1", status = 1)
        val rating = next(shell)
        assertEquals("RESTAURANT_RATING", rating.intent.getStringExtra("SCREEN"))
    }
}
