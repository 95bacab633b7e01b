package ru.talnotec.guest.jobs

import android.app.Activity
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.OnlinePaymentActivity

/** J16: the payment screen's result. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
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
