/*
 * A single test that follows a new push token through to live sync. The token is handed to the
 * messaging service before the restaurant opens. The test then checks that the token reaches
 * device preferences and the server's device record, and that a topic named after the server's
 * device id is queued for subscription. Finally a profile saved on the server while the socket is
 * open must reach the side panel without a manual refresh.
 */
package ru.talnotec.guest.jobs

import android.content.Context
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.core.storage.preference.DevicePrefs
import ru.talnotec.guest.messaging.GuestFirebaseMessagingService
import ru.talnotec.guest.taikazan.R

/** The push token, the device's topic and the live sync over the socket (a class of its own: FCM binds to the first app of its JVM). */
@RunWith(RobolectricTestRunner::class)
class LiveSyncJobsTest {
    @Test
    fun newTokenIsRegisteredTheTopicSubscribedAndAServerChangeSyncsLive() = AppRun().use { run ->
        val app = RuntimeEnvironment.getApplication()
        // The service is built and given the token before openRestaurant, so the device registers
        // with that token already stored.
        Robolectric.buildService(GuestFirebaseMessagingService::class.java).create().get().onNewToken("token-1")
        val shell = run.openRestaurant()
        val device = DevicePrefs(app)
        assertEquals("token-1", device.pushToken)
        val registered = run.server.device(device.deviceId)!!
        assertEquals("token-1", registered.path("deviceToken").asText())
        // the device's topic is subscribed (FCM keeps its pending topic operations in its preferences)
        val topics = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        // The topic name ends with the numeric id from the server's device record, not with the
        // device id.
        AppRun.waitFor("the topic") { topics.getString("topic_operation_queue", "")!!.split(",").contains("S!guest-${registered.path("id").asLong()}") }
        // the restaurant's socket is open; the guest saved on the server is sent as DATA_UPDATED, the app syncs and shows the bonus card
        AppRun.waitFor("the socket") { run.server.socketOpen(device.deviceId) }
        // A save posted only after the socket is open, so the app learns of it live.
        run.post("guest/client/save", """{"deviceId":"${device.deviceId}","restaurantKey":101,"clientData":{"name":"Anna","phone":"+79161234567"}}""")
        val panel = shell.findViewById<NavigationView>(R.id.sidePanel)
        // The bonus card header appears as the second header only after the app has synced the
        // saved profile.
        AppRun.waitFor("the bonus card") { panel.headerCount > 1 && panel.getHeaderView(1).id == R.id.cardsContainer }
    }
}
