/*
 * Hosts the delivery fragment in a single-fragment activity and turns its callbacks into an
 * activity result. A confirmed delivery returns RESULT_OK and a dismissed order returns
 * RESULT_CANCELED, and both finish the activity.
 */
package ru.talnotec.guest.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.talnotec.guest.view.fragment.DeliveryInfoFragment

class DeliveryInfoActivity : SingleFragmentActivity(), DeliveryInfoFragment.Callback {
    override fun onDeliveryConfirmed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOrderDismissed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun setupFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a duplicate.
        if (savedInstanceState == null) {
            showFragment(DeliveryInfoFragment.newInstance())
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, DeliveryInfoActivity::class.java)
        }
    }
}
