/*
 * Opens restaurant 101 through AppRun and checks the stored connection settings and the menu. The
 * socket port is compared with the test server's port, so the connection points at the local
 * server.
 */
package ru.talnotec.guest.jobs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.core.storage.preference.ConnectionPrefs

/** Choosing a restaurant points the connection at it, stores its data and opens the shell. */
@RunWith(RobolectricTestRunner::class)
class OpenRestaurantTest {
    @Test
    fun openingARestaurantConnectsToItAndOpensTheShell() = AppRun().use { run ->
        val shell = run.openRestaurant()
        val connection = ConnectionPrefs(RuntimeEnvironment.getApplication())
        assertEquals(101L, connection.restaurantKey)
        assertEquals(run.server.port, connection.socketServerPort)
        // the common data landed in Room: the menu shows its first group
        AppRun.waitFor("the menu") { AppRun.texts(shell).contains("Hot dishes") }
        // Prints the shell's texts to the test output.
        println("Shell: " + AppRun.texts(shell).joinToString(" | "))
    }
}
