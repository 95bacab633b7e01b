/*
 * Turns a Message into an Android toast, choosing the toast length from the message type.
 */
package ru.talnotec.guest.view.notification

import android.content.Context
import android.widget.Toast
import javax.inject.Inject

/**
 * Shows messages as toasts; warnings and errors stay on screen longer. Call on the main thread.
 */
class GuestNotification @Inject constructor(private val context: Context) {

    fun show(message: Message) {
        val duration = when (message.type) {
            // CONFIRM, INFO and SUCCESS fall through to the short toast.
            Message.Type.WARNING, Message.Type.ERROR -> Toast.LENGTH_LONG
            else -> Toast.LENGTH_SHORT
        }
        Toast.makeText(context, message.text, duration).show()
    }
}
