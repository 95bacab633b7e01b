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
import ru.talnotec.guest.view.dialog.InfoDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J08-J11, J24: the menu, a dish, the cart editor, search and favorites, as a guest meets them. */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    private val dishes = listOf("Grilled chicken", "Vegetable stew")

    @Test
    fun menuShowsGroupsNestedGroupsAndSorts() = AppRun().use { run ->
        val shell = run.openRestaurant()
        waitFor("the root groups") { texts(shell).containsAll(listOf("Hot dishes", "Drinks")) }
        click(shell, "Hot dishes")
        waitFor("the nested group and its dishes") { texts(shell).containsAll(listOf("Soups") + dishes) }
        val group = shell.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
        val menu = group.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        waitFor("the sort menu") { menu.findItem(R.id.action_sort)?.isVisible == true }
        val sort = menu.findItem(R.id.action_sort).subMenu!!
        fun order() = texts(shell).filter { it in dishes }
        sort.performIdentifierAction(R.id.for_more_expensive, 0)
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
        waitFor("the dish") { texts(dish).containsAll(listOf("Grilled chicken", "450 RUB", "250", "spicy", "new")) }
        // a guest without a filled profile is asked to fill it in before rating, as the code requires
        dish.findViewById<View>(R.id.estimate).performClick()
        waitFor("the fill-in-profile dialog") { dish.supportFragmentManager.fragments.any { it is InfoDialog } }
    }
}
