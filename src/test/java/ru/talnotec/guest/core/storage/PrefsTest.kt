/*
 * Checks how ConnectionPrefs stores its values. Every read uses a new instance, so values must
 * come back from storage, not from the object that wrote them.
 */
package ru.talnotec.guest.core.storage

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.talnotec.guest.core.storage.preference.ConnectionPrefs

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrefsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun baseUrlIsThePlaceholderUntilAnotherIsSaved() {
        // Nothing has been saved yet, so the default URL is returned.
        assertEquals("https://guest-api.example/rest/", ConnectionPrefs(context).baseUrl)
        ConnectionPrefs(context).baseUrl = "http://127.0.0.1:8080/rest/"
        assertEquals("http://127.0.0.1:8080/rest/", ConnectionPrefs(context).baseUrl)
    }

    @Test
    fun connectionValuesReadBackUnderTheirOwnKeys() {
        // All three values are written through one instance before any of them is read.
        ConnectionPrefs(context).apply { socketServerUrl = "127.0.0.1"; socketServerPort = 8081; restaurantKey = 42 }
        ConnectionPrefs(context).apply {
            assertEquals("127.0.0.1", socketServerUrl)
            assertEquals(8081, socketServerPort)
            // Set with an integer literal, but read back as the Long 42.
            assertEquals(42L, restaurantKey)
        }
    }

}
