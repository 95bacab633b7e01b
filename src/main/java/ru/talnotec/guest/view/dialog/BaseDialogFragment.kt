/*
 * Base dialog fragment with the same injection, argument-backed state and onFinishing hook as the
 * bottom sheet base. It adds property delegates bound to that state bundle, access to AlertDialog
 * buttons, and lookup of callbacks on the parent fragment or activity.
 */
package ru.talnotec.guest.view.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

import javax.inject.Inject

import ru.talnotec.guest.di.AppComponent
import ru.talnotec.guest.view.activity.BaseActivity
import ru.talnotec.guest.view.behavior.CallbackProvider
import ru.talnotec.guest.view.notification.GuestNotification
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.view.delegate.InstanceStateProvider

open class BaseDialogFragment : AppCompatDialogFragment() {
    @Inject lateinit var notification: GuestNotification
    private val savedState: Bundle = Bundle()

    init {
        arguments = Bundle()
    }

    protected val appComponent: AppComponent get() =
        (activity as BaseActivity).appComponent

    protected val callbackHost: Any? get() = parentFragment ?: activity

    /**
     * Returns a delegate backed by savedState, so subclass properties land in the bundle that
     * onPause writes to arguments and onCreate reads back.
     */
    protected fun <T> stateOf(defaultValue: T) = InstanceStateProvider.NotNull(savedState, defaultValue)

    /**
     * Assumes the dialog is an AlertDialog; its buttons are null until the dialog has been shown.
     */
    protected fun getDialogButton(which: Int): Button? = (dialog as AlertDialog).getButton(which)

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.getBundle("savable_state_default_name")?.also {
            savedState.putAll(it)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The fragment is going away for good: removed, or its activity is finishing
        if (isRemoving || activity?.isFinishing == true)
            onFinishing()
        super.onDestroy()
    }

    override fun onPause() {
        onPauseCleanup()
        arguments?.putBundle("savable_state_default_name", savedState)
        super.onPause()
    }

    /**
     * A parent fragment takes precedence over the activity. A CallbackProvider host decides for
     * itself; otherwise the host is returned if it implements the type, else null.
     */
    protected fun <T: Any> findCallback(callbackClass: Class<T>): T? {
        val host = this.callbackHost
        return if (host is CallbackProvider)
            return host.provideCallback(callbackClass)
        else if (callbackClass.isInstance(host))
            callbackClass.cast(host)
        else null
    }

    protected fun showMessage(message: Message) {
        // Runs on the UI thread; the message is dropped when no activity is attached.
        activity?.runOnUiThread {
            notification.show(message)
        }
    }


    protected fun onPauseCleanup() {
    }

    protected open fun onFinishing() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
