/*
 * Switches the screens shown in one fragment container. Root screens are chosen by menu id; they
 * wipe the back stack and replace the container. Other fragments are pushed on top, so Back
 * returns to the previous one. A companion holds one shared router, which create builds and
 * replaces, so other code can reach it through getInstance.
 */
package ru.talnotec.guest

import androidx.fragment.app.FragmentManager

import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.fragment.FavoritesFragment
import ru.talnotec.guest.view.fragment.NewsListFragment
import ru.talnotec.guest.view.fragment.OrderFragment
import ru.talnotec.guest.view.fragment.ProductsFragment

class FragmentNavigationRouter(private val fragmentManager: FragmentManager, private val fragmentContainer: Int) {

    fun showRootScreen(screen: RootScreens): BaseFragment {
        // Built before the back stack is touched, so an unknown menu id throws without changing
        // the current screen.
        val fragment = createFragment(screen.menuId)

        // Clear entire back-stack
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // Switch to new fragment.
        fragmentManager.beginTransaction()
                .replace(fragmentContainer, fragment)
                .commit()
        return fragment
    }

    fun showFragment(fragment: BaseFragment): BaseFragment {
        fragmentManager.beginTransaction()
                .replace(fragmentContainer, fragment)
                .addToBackStack(fragment.tag)
                .commit()
        return fragment
    }

    private fun createFragment(id: Int): BaseFragment {
        return when (id) {
            // Each RootScreens value has a branch here; adding a value without one makes
            // showRootScreen throw IllegalArgumentException.
            R.id.nav_menu -> ProductsFragment.newInstance()
            R.id.nav_order -> OrderFragment.newInstance()
            R.id.nav_favorites -> FavoritesFragment.newInstance()
            R.id.nav_news -> NewsListFragment.newInstance()
            else -> throw   IllegalArgumentException("Unknown page id " + id)
        }
    }

    companion object {

        private var instance: FragmentNavigationRouter? = null

        fun getInstance(): FragmentNavigationRouter? {
            return instance
        }

        fun setInstance(instance: FragmentNavigationRouter?) {
            FragmentNavigationRouter.instance = instance
        }

        /**
         * Replaces any router stored earlier; getInstance returns null until this or setInstance
         * has run.
         */
        fun create(supportFragmentManager: FragmentManager, fragmentContainer: Int): FragmentNavigationRouter {
            setInstance(FragmentNavigationRouter(supportFragmentManager, fragmentContainer))
            return getInstance()!!
        }

        enum class RootScreens(var menuId: Int) {
            MENU(R.id.nav_menu), ORDER(R.id.nav_order), FAVORITES(R.id.nav_favorites), NEWS(R.id.nav_news)
        }
    }
}
