/*
 * Robolectric tests of the menu as a guest uses it: nested groups and sorting, a dish screen and
 * its rating, search with tags, favorites in each order mode, and a dish with side dishes.
 * withText and cardButton find views by their shown text, so the tests work through what the guest
 * sees rather than through view ids. Activities the app starts are recorded, not launched, so each
 * test takes the next started intent and builds that activity itself.
 */
package ru.talnotec.guest.jobs

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.AppRun.Companion.click
import ru.talnotec.guest.AppRun.Companion.texts
import ru.talnotec.guest.AppRun.Companion.waitFor
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.ProductActivity
import android.view.View
import android.os.Looper
import java.time.Duration
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.guest.view.dialog.RateBottomSheetDialogFragment
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.Client
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.appcompat.app.AlertDialog
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.dialog.SpecifDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import ru.talnotec.guest.view.activity.FragmentContainerActivity

/** The menu, a dish, the cart editor, search and favorites, as a guest meets them. */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    private val dishes = listOf("Grilled chicken", "Vegetable stew")

    /**
     * Returns the first view that the framework's text search finds for text; first() throws when
     * none is found.
     */
    private fun withText(root: View, text: String): View = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /** The [button] (add, bookmark) of the grid card that shows [dish]. */
    private fun cardButton(root: View, dish: String, button: Int): View =
        withText(root, dish).let { var v = it; while (v.findViewById<View>(button) == null) v = v.parent as View; v.findViewById(button) }

    @Test
    fun menuShowsGroupsNestedGroupsAndSorts() = AppRun().use { run ->
        val shell = run.openRestaurant()
        waitFor("the root groups and the promo from the news") { texts(shell).containsAll(listOf("Hot dishes", "Drinks", "Summer terrace is open")) }
        click(shell, "Hot dishes")
        waitFor("the nested group and its dishes") { texts(shell).containsAll(listOf("Soups") + dishes) }
        click(shell, "Soups")
        waitFor("the soups") { texts(shell).containsAll(listOf("Tomato soup", "Chicken noodle soup")) }
        // Tomato soup's add area is enabled and the noodle soup's is disabled, since none of it is
        // left.
        assertEquals("none left: unavailable", listOf(true, false), listOf("Tomato soup", "Chicken noodle soup").map { cardButton(shell.window.decorView, it, R.id.orderContainer).isEnabled })
        // Back to the Hot dishes level, whose group fragment carries the sort menu.
        shell.onBackPressed()
        val group = shell.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
        val menu = group.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        waitFor("the sort menu") { menu.findItem(R.id.action_sort)?.isVisible == true }
        val sort = menu.findItem(R.id.action_sort).subMenu!!
        // The two dishes in the order they are shown on screen.
        fun order() = texts(shell).filter { it in dishes }
        sort.performIdentifierAction(R.id.for_more_expensive, 0)
        // Grilled chicken first, then the stew: dearer first. The cheaper sort must reverse it.
        waitFor("dearer first") { order() == dishes }
        sort.performIdentifierAction(R.id.for_cheaper, 0)
        waitFor("cheaper first") { order() == dishes.reversed() }
    }

    @Test
    fun dishScreenShowsTheDishAndAsksANewGuestForAProfileBeforeRating() = AppRun().use { run ->
        val shell = run.openRestaurant()
        waitFor("the root groups") { texts(shell).contains("Hot dishes") }
        click(shell, "Hot dishes")
        waitFor("the dishes") { texts(shell).contains("Grilled chicken") }
        click(shell, "Grilled chicken")
        val dish = Robolectric.buildActivity(ProductActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        // The dish screen shows the name, the 450 RUB price, 250, and the spicy and new marks.
        waitFor("the dish") { texts(dish).containsAll(listOf("Grilled chicken", "450 RUB", "250", "spicy", "new")) }
        // a guest without a filled profile is asked to fill it in before rating, as the code requires
        dish.findViewById<View>(R.id.estimate).performClick()
        waitFor("the fill-in-profile dialog") { dish.supportFragmentManager.fragments.any { it is InfoDialog } }
        // with the account filled (through the app's own save) the rating sheet opens, and Send waits for a star
        val presenter = dish.presenter
        // Reads the presenter's private restaurantsInteractor by reflection. Renaming that field,
        // or isRegistered below, breaks this test only at run time.
        val interactor = presenter.javaClass.getDeclaredField("restaurantsInteractor").apply { isAccessible = true }.get(presenter) as RestaurantsInteractor
        // blockingAwait waits until the client save completes, before the flag is polled.
        interactor.saveClient(Client(id = 1, name = "Ann", phone = "79000000000")).blockingAwait()
        waitFor("the filled account") { presenter.javaClass.getDeclaredField("isRegistered").apply { isAccessible = true }.get(presenter) == true }
        dish.findViewById<View>(R.id.estimate).performClick()
        waitFor("the rating sheet") { dish.supportFragmentManager.fragments.any { it is RateBottomSheetDialogFragment } }
        val sheet = dish.supportFragmentManager.fragments.filterIsInstance<RateBottomSheetDialogFragment>().single().binding
        assertFalse(sheet.sendButton.isEnabled)
        // Calls the listener directly with fromUser true, as a touch would; Send becomes enabled
        // only once a star is set.
        sheet.ratingBar.onRatingBarChangeListener.onRatingChanged(sheet.ratingBar, 4f, true) // a touch on the fourth star
        assertTrue(sheet.sendButton.isEnabled)
        sheet.sendButton.performClick()
        waitFor("the dish review") { run.server.productReviews.isNotEmpty() }
        // The server stores the review with value 4.
        assertEquals(4, run.server.productReviews[0].path("value").asInt())
    }

    @Test
    fun searchNarrowsByNameAndTagsAndShowsTheEmptyState() = AppRun().use { run ->
        val shell = run.openRestaurant()
        val bar = shell.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        waitFor("the search item") { bar.menu.findItem(R.id.action_search)?.isVisible == true }
        bar.menu.performIdentifierAction(R.id.action_search, 0)
        // The search item starts a FragmentContainerActivity that holds the search view.
        val search = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        val query = search.findViewById<SearchView>(R.id.searchView)
        val menu = listOf("Tomato soup", "Chicken noodle soup", "Grilled chicken", "Vegetable stew", "Lemonade")
        fun found() = texts(search).filter { it in menu }.toSet()
        waitFor("the tags") { texts(search).contains("vegetarian") }
        // An upper-case query with a trailing space must still find both soups.
        query.setQuery("SOUP ", false)
        waitFor("the soups") { found() == setOf("Tomato soup", "Chicken noodle soup") }
        // The vegetarian tag narrows the soups to Tomato soup.
        click(search, "vegetarian")
        waitFor("the vegetarian soup") { found() == setOf("Tomato soup") }
        // Clearing the query keeps the tag filter, so both vegetarian dishes are shown.
        query.setQuery("", false)
        waitFor("every vegetarian dish") { found() == setOf("Tomato soup", "Vegetable stew") }
        query.setQuery("pizza", false)
        // With no match, the empty-search header string is shown.
        waitFor("the empty state") { found().isEmpty() && texts(search).contains(search.getString(R.string.empty_search_dish_header)) }
    }

    @Test
    fun favoritesListTheBookmarkedDishesOfTheOrderModeAndOpenOne() = AppRun().use { run ->
        val shell = run.openRestaurant()
        waitFor("the root groups") { texts(shell).contains("Hot dishes") }
        click(shell, "Hot dishes")
        for (dish in dishes) {
            waitFor(dish) { texts(shell).contains(dish) }
            // Bookmarks each dish from its own card.
            cardButton(shell.window.decorView, dish, R.id.imageViewFavorite).performClick()
        }
        shell.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_favorites
        waitFor("both bookmarked dishes") { texts(shell).containsAll(dishes) }
        // the stew is sold in the hall only: delivery leaves it out
        shell.findViewById<NavigationView>(R.id.sidePanel).menu.performIdentifierAction(R.id.nav_delivery_order, 0)
        shell.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_favorites
        waitFor("the delivery favorites") { texts(shell).contains("Grilled chicken") && !texts(shell).contains("Vegetable stew") }
        click(shell, "Grilled chicken")
        // Tapping a favorite starts the dish screen with product id 12 for Grilled chicken.
        assertEquals(12L, shadowOf(shell).nextStartedActivity.getLongExtra("PRODUCT_ID_ARG", 0))
    }

    @Test
    fun aDishWithSideDishesIsAddedWithinItsLimitsAndItsSideChangedFromTheCart() = AppRun().use { run ->
        val shell = run.openRestaurant()
        waitFor("the root groups") { texts(shell).contains("Hot dishes") }
        click(shell, "Hot dishes")
        waitFor("the dish") { texts(shell).contains("Grilled chicken") }
        // The card's add area starts an ItemEditorActivity that shows a SpecifDialog listing the
        // side dishes.
        cardButton(shell.window.decorView, "Grilled chicken", R.id.orderContainer).performClick()
        /** The editor the app starts, its specificity dialog, and a tap on one of its rows. */
        fun editor() = waitFor("the editor") { shadowOf(shell).peekNextStartedActivity() != null }
            .let { Robolectric.buildActivity(ItemEditorActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get() }
        fun dialog(editor: ItemEditorActivity) = editor.supportFragmentManager.fragments.filterIsInstance<SpecifDialog>().firstOrNull()?.dialog as AlertDialog?
        fun row(editor: ItemEditorActivity, name: String) = withText(dialog(editor)!!.window!!.decorView, name)
        // Idles the main looper for 50 ms after each tap, so the rows' enabled and checked states
        // are current.
        fun tap(editor: ItemEditorActivity, name: String) = row(editor, name).performClick().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } // rows rebind on the next frame
        val adding = editor()
        waitFor("the side dishes") { dialog(adding)?.let { texts(it.window!!.decorView) }.orEmpty().contains("Rice") }
        val ok = dialog(adding)!!.getButton(AlertDialog.BUTTON_POSITIVE)
        // With no side chosen, OK is disabled because the count is below the minimum.
        assertFalse("no side: below the minimum", ok.isEnabled)
        tap(adding, "Fries")
        assertTrue("one side: within the limits", ok.isEnabled)
        // One side reaches the maximum, so the other rows become disabled.
        assertFalse("one side dish only", row(adding, "Rice").isEnabled)
        // Tapping Fries again unchooses it, which disables OK once more.
        tap(adding, "Fries")
        assertFalse(ok.isEnabled)
        tap(adding, "Grilled vegetables")
        ok.performClick()
        waitFor("the dish added") { adding.isFinishing }
        shell.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_order
        waitFor("the dish in the cart with its side") { texts(shell).containsAll(listOf("Grilled chicken", "Grilled vegetables")) }
        // Tapping the side's name in the cart opens the editor for that cart line.
        click(shell, "Grilled vegetables")
        val editing = editor()
        // The editing dialog opens with Grilled vegetables already checked.
        waitFor("the chosen side") { dialog(editing)?.let { d -> texts(d.window!!.decorView).contains("Rice") && (row(editing, "Grilled vegetables") as android.widget.Checkable).isChecked } == true }
        tap(editing, "Grilled vegetables")
        tap(editing, "Rice")
        dialog(editing)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The cart line now shows Rice in place of Grilled vegetables.
        waitFor("the new side in the cart") { texts(shell).contains("Rice") && !texts(shell).contains("Grilled vegetables") }
    }
}
