/*
 * Base for activities that show one fragment below a toolbar. onCreate inflates the layout,
 * installs the toolbar as the action bar with the theme's up indicator and back handling, then
 * hands off to setupFragment. There, subclasses place their fragment through showFragment.
 */
package ru.talnotec.guest.view.activity

import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.talnotec.guest.databinding.ActSingleFragmentBinding
import ru.talnotec.guest.taikazan.R

abstract class SingleFragmentActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dataBinding: ActSingleFragmentBinding = DataBindingUtil.setContentView(this, R.layout.act_single_fragment)
        toolbar = dataBinding.toolbar
        setSupportActionBar(toolbar)

        val typedValue = TypedValue()
        if (theme.resolveAttribute(R.attr.homeAsUpIndicator, typedValue, true)) {
            dataBinding.toolbar.setNavigationIcon(typedValue.resourceId)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Called last so subclasses can rely on the action bar and the container already existing.
        setupFragment(savedInstanceState)
    }

    abstract fun setupFragment(savedInstanceState: Bundle?)

    protected fun showFragment(fragment: Fragment) {
        replaceFragment(R.id.fragment_container, fragment)
    }
}
