/*
 * Checks, with a plain Jackson ObjectMapper, how OrderItemStatus maps to and from the server's
 * numeric codes, and that string resources resolve.
 */
package ru.talnotec.guest.core

import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.taikazan.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // GuestApp joins the build with the Dagger graph
class WireFormatTest {
    private val mapper = ObjectMapper()

    @Test
    fun orderItemStatusTravelsAsItsServerCode() {
        // The expected text has no quotes: the status is written as a JSON number, not as its
        // name.
        assertEquals("25", mapper.writeValueAsString(OrderItemStatus.IN_PROGRESS))
        assertEquals(OrderItemStatus.COOKED, mapper.readValue("40", OrderItemStatus::class.java))
        // a code the app does not know hides the item instead of failing the whole answer
        assertEquals(OrderItemStatus.HIDDEN, mapper.readValue("15", OrderItemStatus::class.java))
        // Resources come from the app's R class, which resolves under the plain Application set
        // above.
        assertEquals("Guest", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
