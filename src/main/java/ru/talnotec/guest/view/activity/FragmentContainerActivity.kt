/*
 * Opens one of ten screens in a single fragment container, picked by the "SCREEN" string extra.
 * The companion factory methods build each intent by writing a SCREENS constant's name plus
 * optional "FULLSCREEN", "TOOLBAR_VISIBLE" and "EXTRA_BUNDLE" extras. onCreate reads the two flags
 * to set up the window and toolbar, and setupFragment maps the screen name to a fragment. Back
 * presses go to the hosted BaseFragment first, and the booking fragment's callback closes the
 * activity once a booking is sent.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.fragment.AboutAppFragment
import ru.talnotec.guest.view.fragment.AboutRestaurantFragment
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.fragment.BookingFragment
import ru.talnotec.guest.view.fragment.ClientFragment
import ru.talnotec.guest.view.fragment.CreateProfileFragment
import ru.talnotec.guest.view.fragment.OrdersHistoryFragment
import ru.talnotec.guest.view.fragment.RestaurantRatingFragment
import ru.talnotec.guest.view.fragment.RestaurantsMapFragment
import ru.talnotec.guest.view.fragment.SearchProductsFragment
import ru.talnotec.guest.view.fragment.SettingsFragment
import ru.talnotec.util.setLayoutNoLimits
import ru.talnotec.util.setToolbarVisibility

/**
 * Активити для отображения фрагментов, не требующих связывания с хостом
 */
class FragmentContainerActivity : SingleFragmentActivity(), BookingFragment.Callback {

    /**
     * Both the extras and the key must be present. With no extras the !! throws, while a missing
     * key yields null, which matches no branch in setupFragment.
     */
    private fun getScreen() =
            intent.extras!!.getString("SCREEN")

    /**
     * Only restaurantRatingIntent writes this key, so for every other screen this returns null.
     */
    private fun getScreenBundle() =
            intent.extras!!.getBundle("EXTRA_BUNDLE")

    /**
     * Defaults to true, so bookingIntent and settingsIntent, which leave the key out, keep the
     * toolbar visible.
     */
    private fun isToolbarVisible() =
            intent.extras!!.getBoolean("TOOLBAR_VISIBLE", true)

    /**
     * Defaults to false; only aboutAppIntent and aboutRestaurantIntent set it to true.
     */
    private fun isFullscreen() =
            intent.extras!!.getBoolean("FULLSCREEN", false)

    override fun setupFragment(savedInstanceState: Bundle?) {
        // Fragments are created only on a first launch. After recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            // The when has no else branch, so a screen name outside SCREENS shows no fragment.
            // Example: "SETTINGS" from settingsIntent reaches the last branch and shows
            // SettingsFragment.
            when {
                getScreen() == SCREENS.BOOKING.name -> showFragment(BookingFragment.create())
                getScreen() == SCREENS.ABOUT_APP.name -> showFragment(AboutAppFragment.newInstance())
                getScreen() == SCREENS.SEARCH_PRODUCT.name -> showFragment(SearchProductsFragment.newInstance())
                getScreen() == SCREENS.RESTAURANTS_MAP.name -> showFragment(RestaurantsMapFragment.newInstance())
                getScreen() == SCREENS.CREATE_PROFILE.name -> showFragment(CreateProfileFragment.newInstance())
                getScreen() == SCREENS.PROFILE.name -> showFragment(ClientFragment.newInstance())
                getScreen() == SCREENS.ORDERS_HISTORY.name -> showFragment(OrdersHistoryFragment.newInstance())
                getScreen() == SCREENS.ABOUT_RESTAURANT.name -> showFragment(AboutRestaurantFragment.newInstance())
                // This is the only screen given arguments. The bundle from restaurantRatingIntent
                // is handed to the fragment unchanged.
                getScreen() == SCREENS.RESTAURANT_RATING.name -> showFragment(
                        RestaurantRatingFragment.newInstance(
                                getScreenBundle()
                        )
                )
                getScreen() == SCREENS.SETTINGS.name -> showFragment(SettingsFragment.newInstance())
            }
        }
    }

    override fun onBackPressed() {
        // The safe cast yields null both when the container is empty and when it holds a fragment
        // that is not a BaseFragment.
        val currentFragment: BaseFragment? =
                supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment
        // With no BaseFragment on screen, the press is swallowed: neither branch runs and the
        // activity stays open.
        if (currentFragment != null) {
            // Фрагмент может сам обработать нажатие "назад"
            if (currentFragment.handlesBackPressed()) {
                currentFragment.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
    }

    // A sent booking closes the booking screen.
    override fun onBookingSent() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both window options come from the intent rather than saved state, so they are applied
        // again on every recreation.
        setToolbarVisibility(toolbar, isToolbarVisible())
        if (isFullscreen()) {
            setLayoutNoLimits()
        }

    }

    companion object {

        /**
         * Constant names travel as plain strings in the "SCREEN" extra and are matched by .name in
         * setupFragment, so the factory methods and setupFragment must keep using the same
         * constants.
         */
        enum class SCREENS {
            BOOKING,
            ABOUT_APP,
            SEARCH_PRODUCT,
            RESTAURANTS_MAP,
            CREATE_PROFILE,
            PROFILE,
            ORDERS_HISTORY,
            ABOUT_RESTAURANT,
            RESTAURANT_RATING,
            SETTINGS
        }

        /**
         * The two about screens are the only ones opened fullscreen, with the toolbar hidden.
         */
        fun aboutAppIntent(context: Context): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("SCREEN", SCREENS.ABOUT_APP.name)
            intent.putExtra("FULLSCREEN", true)
            intent.putExtra("TOOLBAR_VISIBLE", false)
            return intent
        }

        fun aboutRestaurantIntent(context: Context): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("SCREEN", SCREENS.ABOUT_RESTAURANT.name)
            intent.putExtra("FULLSCREEN", true)
            intent.putExtra("TOOLBAR_VISIBLE", false)
            return intent
        }

        /**
         * Only the screen name is set, so the booking screen keeps both defaults: the toolbar is
         * shown and there is no fullscreen layout.
         */
        fun bookingIntent(context: Context): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("SCREEN", SCREENS.BOOKING.name)
            return intent
        }

        fun createProfileIntent(context: Context): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("SCREEN", SCREENS.CREATE_PROFILE.name)
            intent.putExtra("TOOLBAR_VISIBLE", false)
            return intent
        }

        fun ordersHistoryIntent(context: Context): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("SCREEN", SCREENS.ORDERS_HISTORY.name)
            intent.putExtra("TOOLBAR_VISIBLE", false)
            return intent
        }

        fun profileIntent(context: Context): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("SCREEN", SCREENS.PROFILE.name)
            intent.putExtra("TOOLBAR_VISIBLE", false)
            return intent
        }

        fun restaurantsMapIntent(context: Context): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("SCREEN", SCREENS.RESTAURANTS_MAP.name)
            intent.putExtra("TOOLBAR_VISIBLE", false)
            return intent
        }

        fun searchProductsIntent(context: Context): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("SCREEN", SCREENS.SEARCH_PRODUCT.name)
            intent.putExtra("TOOLBAR_VISIBLE", false)
            return intent
        }

        fun settingsIntent(context: Context): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("SCREEN", SCREENS.SETTINGS.name)
            return intent
        }

        /**
         * The caller may pass its own arguments bundle; when it is omitted,
         * RestaurantRatingFragment.createArguments() supplies it. The bundle is read back by
         * getScreenBundle.
         */
        fun restaurantRatingIntent(
                context: Context,
                ratingBundle: Bundle = RestaurantRatingFragment.createArguments()
        ): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("SCREEN", SCREENS.RESTAURANT_RATING.name)
            intent.putExtra("EXTRA_BUNDLE", ratingBundle)
            intent.putExtra("TOOLBAR_VISIBLE", false)
            return intent
        }

    }


}
