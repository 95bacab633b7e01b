/*
 * Hosts an OnlinePaymentFragment for a payment url and reports the outcome to the starting
 * activity through setResult before finishing. Success gives RESULT_OK, closing the form gives
 * RESULT_CANCELED, and a back press gives a code derived from the fragment's paymentResult.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.talnotec.guest.presentation.view.OnlinePaymentView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.fragment.OnlinePaymentFragment

/**
 * Активити для онлайн-оплаты.
 */
class OnlinePaymentActivity : SingleFragmentActivity(), OnlinePaymentView {

    override fun setupFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // The !! throws if the "paymentUrl" extra is missing; paymentIntent always writes it.
            val paymentUrl: String = intent.getStringExtra("paymentUrl")!!
            showFragment(OnlinePaymentFragment.newInstance(paymentUrl))
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnlinePaymentFragment

        // Only true maps to RESULT_OK; false, null or a missing fragment all give RESULT_CANCELED.
        val paymentResult = when (fragment?.paymentResult) {
            true -> RESULT_OK
            else -> RESULT_CANCELED
        }

        setResult(paymentResult)
        finish()
    }


    //
    //  OnlinePaymentView
    //
    override fun hidePaymentForm() {
        // Closing the payment form after a failure reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun showPaymentSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {

        fun paymentIntent(context: Context, paymentUrl: String): Intent {
            val intent = Intent(context, OnlinePaymentActivity::class.java)
            intent.putExtra("paymentUrl", paymentUrl)
            return intent
        }

    }

}
