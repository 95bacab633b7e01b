/*
 * Test harness that starts a GuestServer when it is built, saves the server's address as the app's
 * base URL and shuts the server down on close, so each test wraps its work in use. The companion
 * drives the UI under Robolectric. waitFor pumps the main looper until a condition holds, texts
 * and click search the visible view tree, and screenshot renders a window to a PNG. openRestaurant
 * chains these steps to reach the shell activity.
 */
package ru.talnotec.guest

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fasterxml.jackson.databind.JsonNode
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.core.storage.preference.ConnectionPrefs
import ru.talnotec.guest.stub.server.GuestServer
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.RestaurantsActivity

/** Test helper: the stand-in guest server with the app pointed at it, and ways to watch the screens. */
class AppRun(data: JsonNode = GuestServer.loadData()) : AutoCloseable {
    val server = GuestServer(data)

    /**
     * This runs before any activity of the run is built, so screens read the server's address
     * rather than the default one.
     */
    init {
        // the setting the app reads its server address from (the code's placeholder stays the default)
        ConnectionPrefs(RuntimeEnvironment.getApplication()).baseUrl = server.start()
    }

    override fun close() = server.shutdown()

    /** From the launcher: picks the brand, then the restaurant, and opens the shell the app starts for it. */
    fun openRestaurant(brand: String = "Green Garden", restaurant: String = "Green Garden Centre"): MainNavigationActivity {
        // Each step waits because the lists load in the background. The same launcher activity
        // shows first the brands and then the restaurants.
        val list = Robolectric.buildActivity(RestaurantsActivity::class.java).setup().get()
        waitFor("the brands") { texts(list).contains(brand) }
        click(list, brand)
        waitFor("the restaurants of $brand") { texts(list).contains(restaurant) }
        click(list, restaurant)
        // peek leaves the intent queued. The next line takes it and builds the shell from it.
        waitFor("the shell to be started") { shadowOf(list).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainNavigationActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    companion object {
        /** Runs the main looper until the condition holds (background Rx work posts back to it). */
        fun waitFor(what: String, timeoutMs: Long = 30000, condition: () -> Boolean) {
            // Polls every 20 ms: idle the looper, then test the condition. On timeout the last 60
            // log lines are printed before the AssertionError.
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(20)
            }
            org.robolectric.shadows.ShadowLog.getLogs().takeLast(60).forEach { println("LOG ${it.tag}: ${it.msg} ${it.throwable}") }
            throw AssertionError("timed out waiting for $what")
        }

        /** The texts the screen shows, in layout order. */
        fun texts(root: View): List<String> = when {
            // GONE and INVISIBLE subtrees count as empty, and blank texts are dropped. Texts come
            // depth-first by child index.
            root.visibility != View.VISIBLE -> emptyList()
            root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
            root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
            else -> emptyList()
        }

        fun texts(activity: Activity) = texts(activity.window.decorView)

        /** Taps the clickable view that shows the text (or holds the view that does). */
        fun click(activity: Activity, text: String) {
            fun find(v: View): View? = when {
                v.visibility != View.VISIBLE -> null
                v is TextView && v.text.toString() == text -> v
                v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
                else -> null
            }
            var view = find(activity.window.decorView) ?: throw AssertionError("no \"$text\" on screen")
            // Climbs from the matched text to the nearest ancestor that has a click listener. The
            // error comes when the parent chain leaves the View tree first.
            while (!view.hasOnClickListeners()) view = view.parent as? View ?: throw AssertionError("\"$text\" is not clickable")
            view.performClick()
        }

        /** Draws the activity into target/screenshots/<name>.png (needs @GraphicsMode(NATIVE)). */
        fun screenshot(activity: Activity, name: String): File {
            val root = activity.window.decorView
            // Measure and layout are fixed at 1080x1920, so the bitmap matches the tree's size
            // whatever layout the window had before.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative, resolved from the test process's working directory.
            return File("target/screenshots/$name.png").apply {
                parentFile.mkdirs()
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }

    /** Sends a JSON request to the stand-in server as another client of it would (e.g. the guest's profile saved elsewhere). */
    fun post(path: String, body: String): String = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl + path)
        .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build()).execute().use { it.body()!!.string() }
}
