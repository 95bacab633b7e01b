/*
 * Subscribes the device to two per-guest Firebase topics; for example, guest 42 gets the topics
 * guest-42 and guest-a-42.
 */
package ru.talnotec.guest.messaging

import com.google.firebase.messaging.FirebaseMessaging
import ru.talnotec.guest.core.model.talnotec.socket.Messaging

class GuestMessaging : Messaging {

	override fun subscribeGuestTopics(guestId: Long) {
		FirebaseMessaging.getInstance().subscribeToTopic("guest-$guestId")
		FirebaseMessaging.getInstance().subscribeToTopic("guest-a-$guestId")
	}
}
