/*
 * A base for the app's fragments that injects shared services, keeps small state values in the
 * fragment arguments, and finds callbacks on its host. Subclasses declare state with createState
 * or createNullableState, which are backed by one bundle. onPause stores that bundle in the
 * arguments and onCreate copies it back, so values survive re-creation. Callbacks are looked up on
 * the parent fragment first, otherwise on the activity, and the title is refreshed through such a
 * callback on each resume.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.di.AppComponent
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.BaseActivity
import ru.talnotec.guest.view.behavior.CallbackProvider
import ru.talnotec.guest.view.notification.GuestNotification
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.util.registerCleanup
import ru.talnotec.util.runCleanups
import ru.talnotec.view.delegate.InstanceStateProvider

abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var notification: GuestNotification

    @Inject
    lateinit var dispatcher: Dispatcher

    /**
     * The cast throws if the fragment is not attached to a BaseActivity, so this is only usable
     * between attach and detach.
     */
    protected val appComponent: AppComponent
        get() = (activity as BaseActivity).appComponent

    // Holds state values; kept in the arguments between pause and re-creation
    private val stateBundle: Bundle = Bundle()

    protected open val title: String? = null

    @Suppress("MemberVisibilityCanPrivate")
    protected open val subtitle: String? = null

    init {
        // Starting from an empty bundle means arguments is non-null when onPause stores the state
        // bundle into it.
        arguments = Bundle()
    }

    open val isVisibleState: Boolean = false

    private var cleanupToken: Long = 0

    /**
     * A parent fragment takes priority, so nested fragments talk to their parent rather than the
     * activity.
     */
    protected val callbackHost: Any?
        get() = parentFragment ?: activity

    val subtitleText: String?
        get() = subtitle

    val titleText: String?
        get() = title

    /**
     * These delegates read and write stateBundle, so their values are persisted by onPause without
     * any extra code in the subclass.
     */
    protected fun <T : Any> createState(default: T): InstanceStateProvider.NotNull<T> =
        InstanceStateProvider.NotNull(stateBundle, default)

    protected fun <T> createNullableState(): InstanceStateProvider.Nullable<T> =
        InstanceStateProvider.Nullable(stateBundle)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so notification and dispatcher are ready before
        // any later lifecycle callback.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The copy happens before super.onCreate, so state delegates already see restored values
        // when subclass creation code runs.
        arguments?.getBundle("savable_state_default_name")?.let {
            stateBundle.putAll(it)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDetach() {
        // The cleanups from addListener run whenever this instance ends.
        runCleanups(cleanupToken)
        // Resources are released only when the fragment will not come back, either because it is
        // being removed or because its activity is finishing; a plain detach during re-creation
        // skips this.
        if (isRemoving || activity!!.isFinishing) {
            releaseResources()
        }
        super.onDetach()
    }

    override fun onPause() {
        // Subclass cleanup runs before the state bundle is saved, so changes it makes to state
        // values are persisted too.
        onPauseCleanup()
        arguments?.putBundle("savable_state_default_name", stateBundle)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateTitle()
    }

    open fun hasCustomToolbar() = false

    // A host asks these before its own back handling and before showing the drawer indicator.
    open fun handlesBackPressed() = false

    open fun onBackPressed(): Boolean = false

    open fun hasUpNavigation() = false

    /**
     * Returns false when no TitleUpdateListener can be found.
     */
    protected fun updateTitle(): Boolean =
        findCallback(TitleUpdateListener::class.java)?.onTitleUpdate(this) ?: false

    protected fun isFragmentShown(tag: String): Boolean =
        childFragmentManager.findFragmentByTag(tag)?.let { !it.isDetached && !it.isRemoving } ?: false

    /**
     * A failure to start the view intent, for example when no app can handle the URL, is logged
     * instead of thrown.
     */
    fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(browserIntent)
        } catch (e: Exception) {
            dispatcher.logError(e)
        }
    }

    /**
     * When the host is a CallbackProvider, its answer is returned even if it is null, and the
     * host's own type is not checked.
     */
    protected fun <T : Any> findCallback(callbackClass: Class<T>): T? {
        val host = callbackHost
        if (host is CallbackProvider) {
            return host.provideCallback(callbackClass)
        }
        if (callbackClass.isInstance(host)) {
            return callbackClass.cast(host)
        }
        return null
    }

    protected fun showMessage(message: Message) {
        activity?.runOnUiThread { notification.show(message) }
    }

    protected fun <T : DialogFragment> showDialog(dialog: T) {
        // The class simple name is the tag, so at most one dialog of each class is shown at a
        // time.
        val tag = dialog.javaClass.simpleName
        if (!isFragmentShown(tag)) {
            dialog.show(childFragmentManager, dialog.javaClass.simpleName)
        }
    }

    fun addListener(cancelable: () -> Unit) {
        // Each registration passes the current token and keeps the one returned, and onDetach
        // hands the final token to runCleanups.
        cleanupToken = registerCleanup(cleanupToken, cancelable)
    }

    protected open fun onPauseCleanup() {}

    protected open fun releaseResources() {}

    protected fun dispatchError(throwable: Throwable) = dispatcher.logError(throwable)

    protected val isLightTheme: Boolean
        get() {
            // This reads the flag from the AppTheme style, not from the activity's current theme,
            // and it is false while detached.
            val attrs = activity?.obtainStyledAttributes(R.style.AppTheme,
                intArrayOf(androidx.appcompat.R.attr.isLightTheme))
            val isLightTheme = attrs?.getBoolean(0, false) ?: false
            attrs?.recycle()
            return isLightTheme
        }

    interface TitleUpdateListener {
        fun onTitleUpdate(fragment: BaseFragment): Boolean
    }
}
