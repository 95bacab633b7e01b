/*
 * Smoke test: with a GuestServer running, the launcher activity is built and waits until the
 * default brand appears. It then writes a screenshot and prints the visible texts.
 */
package ru.talnotec.guest

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import ru.talnotec.guest.view.activity.RestaurantsActivity

/**
 * The README's start command: GuestApp builds its graph, the launcher opens against the
 * stand-in guest server and shows the brands; prints what the first screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launcherShowsTheServersBrands() = AppRun().use { run ->
        assertTrue(RuntimeEnvironment.getApplication() is GuestApp)
        // The controller is closed when this block ends, and the AppRun after it, which stops the
        // server.
        Robolectric.buildActivity(RestaurantsActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            AppRun.waitFor("the brands") { AppRun.texts(activity).any { it.contains("Green Garden") } }
            // Relies on the class's NATIVE graphics mode, as screenshot's own comment requires.
            val shot = AppRun.screenshot(activity, "first_screen")
            println("First screen: " + AppRun.texts(activity).joinToString(" | "))
            println("Screenshot: " + shot.absolutePath)
        }
    }
}
