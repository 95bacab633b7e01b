/*
 * Turns incoming Firebase data messages into InAppMessage objects and hands each one to
 * MessageMonitor wrapped in a Bundle. It also stores refreshed push tokens in device preferences.
 * onCreate injects both fields before calling super, so they are set before the message and token
 * callbacks use them.
 */
package ru.talnotec.guest.messaging

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.util.cast

class GuestFirebaseMessagingService : FirebaseMessagingService() {

	@Inject lateinit var prefs: PrefsContract
	@Inject lateinit var messageMonitor: MessageMonitor

	companion object {
		private const val KEY_TITLE = "title"
		private const val KEY_BODY = "body"
		private const val KEY_TYPE = "type"
		private const val KEY_HOST = "host"
		private const val KEY_NEWSID = "newsId"
		private const val KEY_RESTAURANT_KEY = "restaurantKey"
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		// Missing keys become empty strings or 0, and numbers that fail to parse also fall back to
		// 0; for example, a newsId of "abc" gives 0. MessageType.fromInt receives null when the
		// type is missing or not numeric.
		remoteMessage.data?.also { data ->
			val message = InAppMessage(
					remoteMessage.messageId.orEmpty(),
					data[KEY_TITLE].orEmpty(),
					data[KEY_BODY].orEmpty(),
					MessageType.fromInt(data[KEY_TYPE]?.toIntOrNull()),
					data[KEY_HOST].orEmpty(),
					data[KEY_NEWSID]?.toLongOrNull() ?: 0,
					data[KEY_RESTAURANT_KEY]?.toLongOrNull() ?: 0
			)
			messageMonitor.saveState(Bundle().apply { putParcelable("extra_in_app_message", message) })
		}
	}

	override fun onNewToken(token: String) {
		super.onNewToken(token)
		prefs.device.pushToken = token
	}

	override fun onCreate() {
		application.cast<GuestApp>().appComponent.inject(this)
		super.onCreate()
	}
}
