/*
 * Runs the app under Robolectric against AppRun's local server to check push messages, the
 * background cart reminder and the device id shared between sibling apps. The push helper builds a
 * data message and hands it to the messaging service on a separate thread, then joins that thread
 * before returning. dialogTexts and clickInDialog search the view trees of every attached
 * DialogFragment. All tests read posted notifications through one shadow of the system
 * NotificationManager. Every check polls with AppRun.waitFor because the app works asynchronously,
 * and each next screen is built from the intent the previous screen started.
 */
package ru.talnotec.guest.jobs

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import ru.talnotec.guest.view.dialog.InfoDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.core.storage.preference.DevicePrefs
import ru.talnotec.guest.di.module.StorageModule
import ru.talnotec.guest.messaging.GuestBroadcastReceiver
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.messaging.GuestFirebaseMessagingService
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.NewsActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.RestaurantsActivity

/** Push messages, the pending-order reminder, token and live sync, the family device id. */
@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest {
    /**
     * A getter, so it returns the application Robolectric created for the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The tests expect each push under notification id 1, so each new one replaces the last and
     * getNotification(1) shows the latest.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** FCM's part: a data message as it arrives, handed to the service on FCM's background thread. */
    private fun push(run: AppRun, id: String, type: Int, title: String, newsId: Long = 0) {
        // Built through create() so the service's onCreate has run before a message reaches it.
        val service = Robolectric.buildService(GuestFirebaseMessagingService::class.java).create().get()
        // The message is handled off the main thread, as FCM delivers it; join blocks until
        // onMessageReceived returns, so the caller's waits start after the handler's own work is
        // done.
        thread { service.onMessageReceived(RemoteMessage(Bundle().apply {
            // This key gives the RemoteMessage its message id; each call passes its own, such as
            // "m2" or "m5".
            putString("google.message_id", id)
            putString("title", title); putString("body", "Body of $title"); putString("type", type.toString())
            // host points the message at the test server's base URL; restaurantKey is always 101,
            // the restaurant the other tests open, and newsId defaults to 0.
            putString("host", run.server.baseUrl); putString("newsId", newsId.toString()); putString("restaurantKey", "101")
        })) }.join()
    }

    /**
     * A fragment whose dialog or window does not exist yet adds nothing, because of orEmpty, so a
     * wait can poll before any dialog appears.
     */
    private fun dialogTexts(activity: FragmentActivity) = activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().flatMap { d -> d.dialog?.window?.decorView?.let { AppRun.texts(it) }.orEmpty() }

    /**
     * Clicks the first clickable TextView whose text is exactly [text]; firstNotNullOf throws when
     * no dialog holds one, which fails the test.
     */
    private fun clickInDialog(activity: FragmentActivity, text: String) {
        // Depth-first search: a TextView with the right text but no click listener is not
        // returned, so a plain label never takes the click.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOf { d -> d.dialog?.window?.decorView?.let(::find) }.performClick()
    }

    @Test
    fun pushIsANotificationThatOpensItsRestaurantOrADialogInItsShell() = AppRun().use { run ->
        // a registered guest: the shell asks for no profile (one info dialog at a time), so its dialogs are the messages'
        run.post("guest/client/save", """{"deviceId":"${DevicePrefs(app).deviceId}","restaurantKey":101,"clientData":{"name":"Anna","phone":"+79161234567"}}""")
        // no screen to take them: each type is a system notification on its channel
        for ((type, channel) in listOf(2 to "101", 3 to "101", 1000 to "pendingOrder", 1 to "news")) {
            // Every push carries newsId 1, but only type 1 goes to the news channel: types 2 and 3
            // use the channel named by the restaurant key 101, and 1000 uses the pending-order
            // channel.
            push(run, "m$type", type, "Message $type", newsId = 1)
            // The last push in the loop is type 1, so the notification left under id 1 for the tap
            // below is the news message.
            AppRun.waitFor("notification $type") { notifications.getNotification(1)?.channelId == channel }
        }
        // the tap opens the launcher screen, which opens that restaurant and shows the message
        val tap = shadowOf(notifications.getNotification(1).contentIntent).savedIntent
        // The tap's saved intent opens the restaurant list, the launcher screen, which is expected
        // to start the shell by itself.
        val list = Robolectric.buildActivity(RestaurantsActivity::class.java, tap).setup().get()
        AppRun.waitFor("the shell") { shadowOf(list).peekNextStartedActivity() != null }
        // The shell is built from exactly the intent the list started, so it receives the message
        // the list passed on.
        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // "Message 1" is the title of the type 1 push, the last one sent.
        AppRun.waitFor("the news dialog") { dialogTexts(shell).contains("Message 1") }
        clickInDialog(shell, "More")
        // "More" on a news message leads to NewsActivity.
        assertEquals(NewsActivity::class.java.name, shadowOf(shell).nextStartedActivity.component?.className)
        // with the shell open, a message for its restaurant is an in-app dialog
        AppRun.waitFor("the news dialog closed") { shell.supportFragmentManager.fragments.none { it is InfoDialog } }
        // Type 3 for key 101, the restaurant now open in the shell, so this message is expected as
        // an in-app dialog rather than a notification.
        push(run, "m5", 3, "Bonus added")
        AppRun.waitFor("the bonus dialog") { dialogTexts(shell).contains("Bonus added") }
        clickInDialog(shell, "More")
        // For type 3, "More" opens FragmentContainerActivity instead of NewsActivity.
        assertEquals(FragmentContainerActivity::class.java.name, shadowOf(shell).nextStartedActivity.component?.className)
    }

    @Test
    fun unsentCartInTheBackgroundRemindsAfterFiveMinutes() = AppRun().use { run ->
        // the lifecycle-process provider Android creates at the start (Robolectric creates providers only on use)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // The list is tapped twice in order: "Green Garden" first, then "Green Garden Centre" once
        // it appears.
        val list = Robolectric.buildActivity(RestaurantsActivity::class.java).setup()
        for (text in listOf("Green Garden", "Green Garden Centre")) {
            AppRun.waitFor(text) { AppRun.texts(list.get()).contains(text) }
            AppRun.click(list.get(), text)
        }
        AppRun.waitFor("the shell") { shadowOf(list.get()).peekNextStartedActivity() != null }
        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        // Adds menu item 10; the editor finishes once the dish is added, which is what the wait
        // below detects.
        val editor = Robolectric.buildActivity(ItemEditorActivity::class.java, ItemEditorActivity.addProductIntent(shell.get(), 10)).setup()
        AppRun.waitFor("the dish added") { editor.get().isFinishing }
        // the guest looks at the cart before leaving the app
        shell.get().findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_order
        // The cart is expected to total 250 RUB for that one dish.
        AppRun.waitFor("the dish in the cart's total") { AppRun.texts(shell.get()).contains("250 RUB") }
        // every screen stops: the process goes to the background
        editor.pause().stop().destroy(); shell.pause().stop(); list.pause().stop()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Each poll advances the main looper by one second, so delayed main-thread work, such as
        // the process lifecycle's stop event, gets to run.
        AppRun.waitFor("the reminder") { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); alarms.scheduledAlarms.isNotEmpty() }
        // single() also checks that exactly one alarm was scheduled.
        val alarm = alarms.scheduledAlarms.single()
        // 300000 ms is five minutes from now; the 5000 ms tolerance absorbs the time the test took
        // since the alarm was set.
        assertEquals(300000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 5000.0)
        // the alarm's broadcast shows the reminder
        GuestBroadcastReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        AppRun.waitFor("the reminder notification") { notifications.getNotification(1)?.channelId == "pendingOrder" }
        // back in the foreground, the reminder is cancelled
        list.start()
        AppRun.waitFor("the reminder cancelled") { alarms.scheduledAlarms.isEmpty() }
    }

    @Test
    fun familyProviderSharesTheDeviceIdAndTheStartTakesASiblingsId() {
        // The app's own family provider, reached by its authority with APP_IDENTIFIER as the path.
        val uri = Uri.parse("content://ru.talnotec.guest.taikazan.AppFamilyContentProvider/APP_IDENTIFIER")
        // The id is read from the first column of the first row.
        val id = app.contentResolver.query(uri, null, null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        assertEquals(DevicePrefs(app).deviceId, id)
        // a sibling app of the family is installed on a new device
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "ru.talnotec.guest.sibling"; applicationInfo = ApplicationInfo().apply { packageName = "ru.talnotec.guest.sibling" }
        })
        // Registers SiblingProvider under the sibling's authority, so resolver queries to that
        // authority reach it.
        Robolectric.buildContentProvider(SiblingProvider::class.java)
            .create(ProviderInfo().apply { authority = "ru.talnotec.guest.sibling.AppFamilyContentProvider" })
        // Stores an empty id, as on a new device, so the provider call below has to look for one.
        DevicePrefs(app).saveDeviceId("")
        // Called directly, as the start's dependency graph does, so the id lookup runs here.
        StorageModule().provideDevicePrefs(app) // what the start's graph does
        assertEquals("sibling-id", DevicePrefs(app).deviceId)
    }

    /** The sibling's provider answers its own device id. */
    class SiblingProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the URI, projection and selection: every query returns one row holding
         * "sibling-id".
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("id")).apply { addRow(arrayOf("sibling-id")) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
