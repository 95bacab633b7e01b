/*
 * Base activity for the app. It injects the notification, the analytics dispatcher and the
 * activity monitor from the app component. It keeps one Bundle of saved state that lives through
 * recreation. It also offers helpers for fragments, dialogs, action bar titles, messages and
 * throttled actions. onCreate injects and restores that Bundle before calling super.onCreate, so
 * both are ready when super recreates fragments.
 */
package ru.talnotec.guest.view.activity

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.analytics.ActivityMonitor
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.di.AppComponent
import ru.talnotec.guest.view.behavior.ToolbarProvider
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.notification.GuestNotification
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.util.throttle
import ru.talnotec.view.delegate.InstanceStateProvider

abstract class BaseActivity : AppCompatActivity(), BaseFragment.TitleUpdateListener, ToolbarProvider {

    @Inject
    lateinit var notification: GuestNotification

    @Inject
    lateinit var dispatcher: Dispatcher

    @Inject
    lateinit var activityMonitor: ActivityMonitor

    private var throttleTime: Long = 0
    /**
     * Shared by every provider from createSavedStateProvider. It is written into outState under
     * one key and merged back in onCreate.
     */
    private val savedState = Bundle()

    /**
     * True only when a fragment with this tag exists and is neither detached nor being removed. A
     * missing tag gives false.
     */
    private fun hasFragment(tag: String): Boolean {
        return supportFragmentManager.findFragmentByTag(tag)?.run {
            !isDetached && !isRemoving
        } ?: false
    }

    val appComponent: AppComponent
        get() = (application as GuestApp).appComponent

    protected open fun hasBackStack(): Boolean {
        return supportFragmentManager.backStackEntryCount > 0
    }

    protected fun isLightTheme(): Boolean {
        val attributes = intArrayOf(R.attr.isLightTheme)
        // Reads isLightTheme from the fixed AppTheme style, not from the theme currently applied.
        // The typed array is recycled after reading, and the result is false when the attribute is
        // not set.
        val ta = obtainStyledAttributes(ru.talnotec.guest.taikazan.R.style.AppTheme, attributes)
        return (ta?.getBoolean(0, false) ?: false).also { ta?.recycle() }
    }

    protected fun <T : Any> createSavedStateProvider(
        default: T
    ): InstanceStateProvider.NotNull<T> {
        return InstanceStateProvider.NotNull(savedState, default)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        savedInstanceState?.apply {
            savedState.putAll(getBundle("savable_state_default_name"))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed for a configuration change, so
        // onFinishing runs only when it is really closing.
        if (isFinishing) onFinishing()
        super.onDestroy()
    }

    protected open fun onFinishing() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that onCreate reads back, so renaming one side drops the saved state.
        outState.putBundle("savable_state_default_name", savedState)
        super.onSaveInstanceState(outState)
    }

    protected fun replaceFragment(@IdRes containerViewId: Int, fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(containerViewId, fragment)
            .commit()
    }

    /**
     * Returns true only when the fragment has a title and an action bar exists. The return inside
     * apply leaves the whole method, and a null subtitle becomes empty text.
     */
    override fun onTitleUpdate(fragment: BaseFragment): Boolean {
        val title = fragment.titleText
        if (title != null) {
            supportActionBar?.apply {
                setTitle(title)
                setSubtitle(fragment.subtitleText ?: "")
                return true
            }
        }
        return false
    }

    protected fun showMessage(message: Message) {
        // Posting to the UI thread lets callers on background threads show messages.
        runOnUiThread {
            notification.show(message)
        }
    }

    protected fun <T : DialogFragment> showDialog(dialog: T) {
        // The dialog's simple class name serves as its tag, so at most one live dialog of each
        // class is shown. A second call while one is present does nothing.
        if (!hasFragment(dialog::class.java.simpleName))
            dialog.show(supportFragmentManager, dialog::class.java.simpleName)
    }

    protected fun dismissDialog(dialogClass: Class<out DialogFragment>) {
        val dialog = supportFragmentManager.findFragmentByTag(dialogClass.simpleName)
        // isInstance is false for null, so a missing dialog or another fragment under that tag is
        // left alone.
        if (dialogClass.isInstance(dialog)) {
            dialogClass.cast(dialog)?.dismiss()
        }
    }

    // Runs the action unless it was run too recently; keeps the time of the last run
    fun runThrottled(action: () -> Unit) {
        throttleTime = throttle(throttleTime, action)
    }
}
