package ru.talnotec.guest.jobs

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.AppRun.Companion.texts
import ru.talnotec.guest.AppRun.Companion.waitFor
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.OnlinePaymentActivity
import ru.talnotec.guest.view.widget.CountStepper

/** J12 and J16: the cart's counts and the payment screen's result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CartJobsTest {
    /** Adds dishes as the menu's add button does (the item editor), then opens the cart tab. */
    private fun cart(run: AppRun, vararg dishes: Pair<Long, String>): MainNavigationActivity {
        val shell = run.openRestaurant()
        waitFor("the menu") { texts(shell).contains("Hot dishes") }
        shell.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_order
        for ((id, name) in dishes) {
            Robolectric.buildActivity(ItemEditorActivity::class.java, ItemEditorActivity.addProductIntent(shell, id)).setup()
            waitFor("$name in the cart", 30000) { texts(shell).contains(name) }
        }
        return shell
    }

    private fun row(shell: Activity, name: String): View {
        val list = shell.findViewById<RecyclerView>(R.id.orderItems)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }
    }

    private fun tap(row: View, text: String) = row.findViewById<CountStepper>(R.id.counterStepper).let { s ->
        s.expand(); (0 until s.childCount).map { s.getChildAt(it) }.first { texts(it) == listOf(text) }.performClick()
    }

    @Test
    fun cartStepsCountsByTheDishMultiplicity() = AppRun().use { run ->
        val shell = cart(run, 10L to "Tomato soup", 14L to "Lemonade")
        tap(row(shell, "Tomato soup"), "+")
        waitFor("two soups: 2 x 250 + 150") { texts(shell).contains("650 RUB") }
        tap(row(shell, "Tomato soup"), "\u2212")
        waitFor("one soup again") { texts(shell).contains("400 RUB") }
        println("Cart: " + texts(shell).joinToString(" | "))
    }

    @Test
    fun thePaymentPagesReturnSuccessOrFailure() {
        for ((page, result) in listOf("success" to Activity.RESULT_OK, "failure" to Activity.RESULT_CANCELED)) {
            val pay = Robolectric.buildActivity(OnlinePaymentActivity::class.java,
                OnlinePaymentActivity.paymentIntent(org.robolectric.RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/pay/form")).setup().get()
            val web = pay.findViewById<WebView>(R.id.paymentInfo)
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://127.0.0.1:9/guest/payment/$page")
            pay.findViewById<View>(R.id.buttonBackToOrder).performClick()
            assertEquals(page, result, shadowOf(pay).resultCode)
        }
    }
}
