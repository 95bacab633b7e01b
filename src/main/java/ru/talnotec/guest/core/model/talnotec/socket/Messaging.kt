package ru.talnotec.guest.core.model.talnotec.socket

/**
 * Subscribes this device to the push topics of the given guest id.
 */
interface Messaging {

    fun subscribeGuestTopics(guestId: Long)

}
