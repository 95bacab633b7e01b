/*
 * Forwards the extras of each received broadcast to MessageMonitor.saveState, injecting
 * dependencies on every receive. When the context is not a GuestApp or the intent has no extras,
 * nothing happens.
 */
package ru.talnotec.guest.messaging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.util.safeCastTo

class GuestBroadcastReceiver : BroadcastReceiver() {

	@Inject
	lateinit var messageMonitor: MessageMonitor

	override fun onReceive(context: Context?, intent: Intent?) {
		context?.applicationContext.safeCastTo(GuestApp::class)?.appComponent?.also {
			it.inject(this)
			with(messageMonitor) {
				intent?.extras?.also { extras -> saveState(extras) }
			}
		}
	}
}
