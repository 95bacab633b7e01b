/*
 * Declares a receiver that decides, for each in-app message, whether it should be shown.
 */
package ru.talnotec.guest.presentation.messaging

import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage

interface MessageReceiver {

    companion object

    fun shouldShow(message: InAppMessage): Boolean

}
