/*
 * Lets the user pick an address for a client and returns it to the caller as an activity result.
 * Callers build the launch intent with createIntent. The chosen Address comes back under the
 * address extra with RESULT_OK, and then the activity closes.
 */
package ru.talnotec.guest.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.view.fragment.SelectAddressFragment

class SelectAddressActivity : SingleFragmentActivity(), SelectAddressFragment.Callback {
    override fun setupFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // A missing client id falls back to 0.
            val clientId = intent.getLongExtra(EXTRA_CLIENT_ID, 0)
            showFragment(SelectAddressFragment.newInstance(clientId))
        }
    }

    override fun onAddressChosen(address: Address) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, address))
        supportFinishAfterTransition()
    }

    companion object {
        private const val EXTRA_CLIENT_ID = "extra_client_id"
        private const val EXTRA_ADDRESS = "extra_address"

        fun createIntent(context: Context, clientId: Long): Intent {
            val intent = Intent(context, SelectAddressActivity::class.java)
                .putExtra(EXTRA_CLIENT_ID, clientId)

            return intent
        }
    }
}
