/*
 * Hosts the restaurants screen in the single fragment container and routes in-app messages and
 * back navigation to it. The RestaurantsFragment is created once, with any in-app message from the
 * launching intent. Later intents that carry a message go to the fragment already shown instead of
 * creating a new one. Back presses, from the system or the home item, first let the fragment step
 * back through its own navigation and only then leave the activity.
 */
package ru.talnotec.guest.view.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.fragment.RestaurantsFragment
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColorRes

class RestaurantsActivity : SingleFragmentActivity() {
    override fun setupFragment(savedInstanceState: Bundle?) {
        supportActionBar?.hide()

        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val inAppMessage: InAppMessage? = intent.getParcelableExtra("extra_in_app_message")
            showFragment(RestaurantsFragment.newInstance(inAppMessage))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which inflates the layout and its toolbar, so those views are
        // built with this theme.
        setTheme(R.style.AppTheme)

        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null && intent.hasExtra("extra_in_app_message")) {
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as? RestaurantsFragment)
                ?.apply { handleInAppMessage(intent.getParcelableExtra("extra_in_app_message")) }

            intent.removeExtra("extra_in_app_message")
        }
    }

    fun updateHomeNavigation(homeAsUp: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(homeAsUp)

        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment)
            ?.apply { showFragment(this) }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? RestaurantsFragment)?.apply {
            // The fragment decides whether it still has inner steps to go back through.
            if (canNavigateBack()) {
                navigateBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        setStatusBarColorRes(R.color.light_status_bar)
        setLightStatusBar(isLightTheme())
        supportActionBar?.apply {
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
        }
    }
}
