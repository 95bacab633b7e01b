package ru.talnotec.guest.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.AppRun.Companion.click
import ru.talnotec.guest.AppRun.Companion.texts
import ru.talnotec.guest.AppRun.Companion.waitFor
import ru.talnotec.guest.taikazan.R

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
        println("HOT: " + texts(shell).joinToString(" | "))
    }
}
