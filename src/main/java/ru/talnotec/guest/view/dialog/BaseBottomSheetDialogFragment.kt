/*
 * Base bottom sheet fragment that injects dependencies on attach, keeps a private state bundle
 * alive across recreation by parking it in its arguments, and offers a UI-thread message helper
 * plus an onFinishing hook for final teardown.
 */
package ru.talnotec.guest.view.dialog

import android.content.Context
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

import ru.talnotec.guest.di.AppComponent
import ru.talnotec.guest.view.activity.BaseActivity
import ru.talnotec.guest.view.notification.GuestNotification
import ru.talnotec.guest.view.notification.Message

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    @Inject lateinit var notification: GuestNotification
    private val savedState: Bundle = Bundle()

    init {
        // An empty bundle up front lets subclasses write arguments without a null check and gives
        // onPause somewhere to store state.
        arguments = Bundle()
    }

    protected val appComponent: AppComponent get() =
        (activity as BaseActivity).appComponent

    protected fun showMessage(message: Message) {
        activity?.runOnUiThread {
            notification.show(message)
        }
    }

    override fun onAttach(context: Context) {
        // Needs the host to be a BaseActivity; injection runs before super.onAttach so fields are
        // ready for later callbacks.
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

    protected fun onPauseCleanup() {
    }

    protected open fun onFinishing() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
