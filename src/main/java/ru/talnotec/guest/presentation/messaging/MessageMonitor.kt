/*
 * Declares how receivers are registered and removed, how in-app messages are scheduled by id with
 * a delay or withdrawn, and how state is saved into a Bundle.
 */
package ru.talnotec.guest.presentation.messaging

import android.os.Bundle
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage

interface MessageMonitor {
    fun addReceiver(receiver: MessageReceiver)

    fun removeReceiver(receiver: MessageReceiver)

    fun showMessage(id: Int, message: InAppMessage, delay: Long)

    fun removeMessage(id: Int)

    fun saveState(state: Bundle)
}
