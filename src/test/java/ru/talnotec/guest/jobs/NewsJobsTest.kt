/*
 * Opens the news tab of a restaurant served by AppRun's test server, checks the list order and the
 * details screen. openNews is shared by both tests: it waits for the list, taps one item and
 * returns the intent the shell started, which the second test builds into a NewsActivity.
 */
package ru.talnotec.guest.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.AppRun.Companion.click
import ru.talnotec.guest.AppRun.Companion.texts
import ru.talnotec.guest.AppRun.Companion.waitFor
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.NewsActivity

/** The restaurant's news from the server, and one news item read in full. */
@RunWith(RobolectricTestRunner::class)
class NewsJobsTest {
    /** The news tab of the shell, once the restaurant's news are listed; taps the item and returns what it starts. */
    private fun openNews(run: AppRun) = run.openRestaurant().let { shell ->
        shell.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_news
        val titles = listOf("Soup of the day", "Summer terrace is open")
        // The filter also keeps "Fish week", so the check fails if that item is shown; the two
        // titles must appear in exactly this order.
        waitFor("the news, newest first") { texts(shell).filter { it in titles + "Fish week" } == titles }
        click(shell, "Summer terrace is open")
        shadowOf(shell).nextStartedActivity
    }

    @Test
    fun newsTabListsTheRestaurantsNewsAndOpensOne() = AppRun().use { run ->
        val started = openNews(run)
        assertEquals(NewsActivity::class.java.name, started.component!!.className)
        // News id 1 belongs to "Summer terrace is open", the item tapped.
        assertEquals(1L, started.getLongExtra("NEWS_ID_ARG", 0))
    }

    @Test
    fun newsDetailsShowImageTitleTextAndLinkHost() = AppRun().use { run ->
        val news = Robolectric.buildActivity(NewsActivity::class.java, openNews(run)).setup().get()
        // "greengarden.example" is the host of the news item's link.
        waitFor("the news item") { texts(news).containsAll(listOf("Summer terrace is open", "Come and dine outside", "greengarden.example")) }
        // Collects every ImageView under a view, depth first.
        fun images(v: View): List<ImageView> = (v as? ImageView)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } }.orEmpty()
        // single() requires exactly one image besides the back button.
        val picture = images(news.window.decorView).single { it.id != R.id.backButton }
        // Passes once the picture is visible and its drawable has loaded.
        waitFor("the picture from the server") { picture.visibility == View.VISIBLE && picture.drawable != null }
    }
}
