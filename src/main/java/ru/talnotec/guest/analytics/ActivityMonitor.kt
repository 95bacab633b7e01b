/*
 * Watches the whole process's lifecycle and registers itself on construction. When the app goes to
 * the background, it asks the presenter to post a pending-order notification. When the app returns
 * to the foreground, the presenter cancels the notification.
 */
package ru.talnotec.guest.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import ru.talnotec.guest.presentation.NotifPresenter

class ActivityMonitor(private val presenter: NotifPresenter) : LifecycleObserver {

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        presenter.sendPendingOrderNotification()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        presenter.cancelNotification()
    }
}
