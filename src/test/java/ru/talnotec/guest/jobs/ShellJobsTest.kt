/*
 * Robolectric tests that drive the guest app's screens end to end: the brand and restaurant list,
 * the map's card strip, the main shell with its tabs, drawer and back handling, the order-mode
 * dialog and the guest card in the drawer. Most tests run inside AppRun().use, which closes the
 * run when the test ends, and reach the shell through run.openRestaurant(). Robolectric only
 * records the activities a screen starts. So a test either builds the next activity itself from
 * the recorded intent or checks that intent. It peeks while waiting and then takes the intent with
 * started().
 */
package ru.talnotec.guest.jobs

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.storage.preference.ConnectionPrefs
import ru.talnotec.guest.core.storage.preference.DevicePrefs
import ru.talnotec.guest.core.storage.preference.SessionPrefs
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.RestaurantsActivity
import ru.talnotec.guest.view.dialog.OrderModeDialog

/** The restaurant list, the map's card strip, the shell, the order mode and the guest card. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    /**
     * Takes the next recorded intent off Robolectric's queue, so a second call for the same start
     * gets the one after it, or null.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity
    /**
     * Null when nothing was started; the drawer and menu targets are told apart only by this
     * extra.
     */
    private fun screen(activity: Activity) = started(activity)?.getStringExtra("SCREEN")
    private fun orderModeDialog(shell: MainNavigationActivity): OrderModeDialog {
        // The dialog may not be attached yet when the shell has just opened, so the lookup waits
        // for it; first() would throw on an empty list.
        AppRun.waitFor("the order mode dialog") { shell.supportFragmentManager.fragments.any { it is OrderModeDialog } }
        return shell.supportFragmentManager.fragments.filterIsInstance<OrderModeDialog>().first()
    }
    private fun pick(shell: MainNavigationActivity, button: Int) {
        orderModeDialog(shell).dialog!!.findViewById<View>(button).performClick()
        // Waiting until the dialog is gone keeps the next step from running while it still covers
        // the shell.
        AppRun.waitFor("the dialog to close") { shell.supportFragmentManager.fragments.none { it is OrderModeDialog } }
    }

    @Test
    fun restaurantListGoesFromBrandsToRestaurantsAndBack() = AppRun().use {
        val list = Robolectric.buildActivity(RestaurantsActivity::class.java).setup().get()
        AppRun.waitFor("the brands") { AppRun.texts(list).containsAll(listOf("Green Garden", "Harbour Grill")) }
        AppRun.click(list, "Green Garden")
        AppRun.waitFor("its restaurants") { AppRun.texts(list).containsAll(listOf("Green Garden Centre", "Green Garden Riverside")) }
        assertFalse(AppRun.texts(list).contains("Harbour Grill"))
        // Back on the restaurant level returns to the brands instead of finishing the activity.
        list.onBackPressed()
        AppRun.waitFor("the brands again") { AppRun.texts(list).contains("Harbour Grill") }
        assertFalse(list.isFinishing)
        // a brand with one restaurant opens it directly
        AppRun.click(list, "Harbour Grill")
        // Peeking waits without taking the intent, so started() below still finds it.
        AppRun.waitFor("the shell") { shadowOf(list).peekNextStartedActivity() != null }
        assertEquals(MainNavigationActivity::class.java.name, started(list).component!!.className)
        // Choosing the restaurant stores its key in ConnectionPrefs before the shell opens.
        assertEquals(201L, ConnectionPrefs(RuntimeEnvironment.getApplication()).restaurantKey)
    }

    @Test
    fun unreachableServerShowsTheEmptyState() {
        // This test runs without AppRun and points the base URL at a local address that it expects
        // nothing to answer on, so the load fails and the list shows its empty view while staying
        // open.
        ConnectionPrefs(RuntimeEnvironment.getApplication()).baseUrl = "http://127.0.0.1:9/rest/"
        val list = Robolectric.buildActivity(RestaurantsActivity::class.java).setup().get()
        AppRun.waitFor("the empty state") { list.findViewById<View>(R.id.emptyViewGroup).visibility == View.VISIBLE }
        assertFalse(list.isFinishing)
    }

    @Test
    fun mapListsTheRestaurantsAndOpensTheChosenOne() = AppRun().use {
        val list = Robolectric.buildActivity(RestaurantsActivity::class.java).setup().get()
        AppRun.waitFor("the brands") { AppRun.texts(list).contains("Green Garden") }
        list.supportFragmentManager.fragments.first().requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.map, 0)
        // The toolbar's map item only records an intent; the map screen is built from it by hand
        // because Robolectric does not start activities itself.
        val map = Robolectric.buildActivity(FragmentContainerActivity::class.java, started(list)).setup().get()
        AppRun.waitFor("the permission request") { shadowOf(map).lastRequestedPermission != null }
        assertTrue(shadowOf(map).lastRequestedPermission.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
        started(map) // the system's permission screen
        val strip = map.findViewById<RecyclerView>(R.id.restaurantsRecyclerView)
        AppRun.waitFor("the card strip") { strip.adapter!!.itemCount == 3 && AppRun.texts(map).contains("Green Garden Riverside") }
        AppRun.click(map, "Green Garden Riverside")
        AppRun.waitFor("the shell") { shadowOf(map).peekNextStartedActivity() != null }
        assertEquals(MainNavigationActivity::class.java.name, started(map).component!!.className)
        assertEquals(102L, ConnectionPrefs(RuntimeEnvironment.getApplication()).restaurantKey)
    }

    @Test
    fun shellHasFourTabsDrawerSearchAndExits() = AppRun().use { run ->
        val shell = run.openRestaurant()
        // Picking a mode first clears the dialog that the shell shows on opening, so the tabs can
        // be used.
        pick(shell, R.id.restaurant)
        val tabs = shell.findViewById<BottomNavigationView>(R.id.bottomBar)
        val shown = { shell.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.javaClass?.simpleName }
        // Five roots over four tabs: i % 4 wraps index 4 back to tab 0, so the last step checks
        // that returning to the first tab shows ProductsFragment again.
        val roots = listOf("ProductsFragment", "OrderFragment", "FavoritesFragment", "NewsListFragment", "ProductsFragment")
        roots.forEachIndexed { i, root ->
            tabs.selectedItemId = tabs.menu.getItem(i % 4).itemId
            AppRun.waitFor(root) { shown() == root }
        }
        assertEquals(4, tabs.menu.size())
        val drawer = shell.findViewById<NavigationView>(R.id.sidePanel).menu
        for ((item, target) in listOf(R.id.nav_aboutRestaurant to "ABOUT_RESTAURANT", R.id.nav_settings to "SETTINGS", R.id.nav_client to "PROFILE")) {
            drawer.performIdentifierAction(item, 0)
            // screen() below takes each intent off the queue, so the next item's wait sees only
            // its own start.
            AppRun.waitFor(target) { shadowOf(shell).peekNextStartedActivity() != null }
            assertEquals(target, screen(shell))
        }
        val menuBar = shell.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The search item becomes visible only after the fragment's menu is set up, so the test
        // waits for it before using it.
        AppRun.waitFor("the search item") { menuBar.menu.findItem(R.id.action_search)?.isVisible == true }
        menuBar.menu.performIdentifierAction(R.id.action_search, 0)
        assertEquals("SEARCH_PRODUCT", screen(shell))
        shell.onBackPressed()
        assertFalse("one back only warns", shell.isFinishing)
        shell.onBackPressed()
        assertTrue("a second back within 3 s leaves", shell.isFinishing)
        // The first shell is finishing, so a fresh one is built from createIntent to check that
        // exiting to the restaurants finishes the shell.
        val again = Robolectric.buildActivity(MainNavigationActivity::class.java, MainNavigationActivity.createIntent(shell)).setup().get()
        again.findViewById<NavigationView>(R.id.sidePanel).menu.performIdentifierAction(R.id.nav_exit_to_restaurants, 0)
        assertTrue(again.isFinishing)
    }

    @Test
    fun orderModeDialogOffersWhatTheRestaurantAllowsAndStoresTheChoice() = AppRun().use { run ->
        val shell = run.openRestaurant()
        val buttons = orderModeDialog(shell).dialog!!
        for (id in listOf(R.id.restaurant, R.id.delivery, R.id.pickup)) assertEquals(View.VISIBLE, buttons.findViewById<View>(id).visibility)
        pick(shell, R.id.delivery)
        assertEquals(OrderMode.DELIVERY, SessionPrefs(RuntimeEnvironment.getApplication()).orderMode)
        val drawer = shell.findViewById<NavigationView>(R.id.sidePanel)
        AppRun.waitFor("delivery checked") { drawer.checkedItem?.itemId == R.id.nav_delivery_order }
    }

    @Test
    fun theOrderModeSwitchesTheCurrentOrder() = AppRun().use { run ->
        val shell = run.openRestaurant()
        pick(shell, R.id.restaurant)
        val tabs = shell.findViewById<BottomNavigationView>(R.id.bottomBar)
        tabs.selectedItemId = tabs.menu.getItem(1).itemId
        // the order at the table asks to connect to a table; the delivery order does not
        val tableOrder = { shell.findViewById<View>(R.id.connectOrder) != null }
        AppRun.waitFor("the table order") { tableOrder() }
        val drawer = shell.findViewById<NavigationView>(R.id.sidePanel).menu
        // Switching the mode from the drawer swaps the order screen both ways, judged by whether
        // connectOrder is present.
        drawer.performIdentifierAction(R.id.nav_delivery_order, 0)
        AppRun.waitFor("the delivery order") { !tableOrder() }
        drawer.performIdentifierAction(R.id.nav_order_in_restaurant, 0)
        AppRun.waitFor("the table order again") { tableOrder() }
    }

    @Test
    fun guestCardIsTheLoyaltyHeaderUntilTheGuestIsSavedThenTheBonusCardAndQr() = AppRun().use { run ->
        val shell = run.openRestaurant()
        val panel = shell.findViewById<NavigationView>(R.id.sidePanel)
        // Index 1 exists only when the panel has a second header; takeIf turns its absence into
        // null so the waits keep polling instead of throwing. Before the guest is saved that
        // header has no id; afterwards it is the cardsContainer view.
        val header = { panel.takeIf { it.headerCount > 1 }?.getHeaderView(1) }
        AppRun.waitFor("the loyalty header") { header()?.id == View.NO_ID }
        header()!!.performClick()
        assertEquals("CREATE_PROFILE", screen(shell))
        // the guest's profile is saved on the server, as the profile form sends it
        val deviceId = DevicePrefs(RuntimeEnvironment.getApplication()).deviceId
        // The saved profile carries this device's id, tying the guest to the device the shell runs
        // on.
        run.post("guest/client/save", """{"deviceId":"$deviceId","restaurantKey":101,"clientData":{"name":"Anna","phone":"+79161234567"}}""")
        AppRun.waitFor("the bonus card") { header()?.id == R.id.cardsContainer }
        val qr = header()!!.findViewById<android.widget.ImageView>(R.id.guestQrCode)
        AppRun.waitFor("the guest QR") { qr.visibility == View.VISIBLE && qr.drawable != null }
    }

    @Test
    fun aRestaurantSellingOnlyInTheHallAsksNoOrderMode() = AppRun().use { run ->
        val hall = run.openRestaurant(restaurant = "Green Garden Riverside")
        val menu = hall.findViewById<NavigationView>(R.id.sidePanel).menu
        AppRun.waitFor("delivery and pickup hidden") { !menu.findItem(R.id.nav_delivery_order).isVisible && !menu.findItem(R.id.nav_pickup_order).isVisible }
        // The mode is set to RESTAURANT without the dialog, and the drawer hides delivery and
        // pickup.
        assertEquals(OrderMode.RESTAURANT, SessionPrefs(RuntimeEnvironment.getApplication()).orderMode)
        assertTrue(hall.supportFragmentManager.fragments.none { it is OrderModeDialog })
    }
}
