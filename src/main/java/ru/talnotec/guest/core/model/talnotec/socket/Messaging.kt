package ru.talnotec.guest.core.model.talnotec.socket

/**
 * Lets a caller ask for another attempt after the given delay.
 */
interface Messaging {

    fun scheduleRetry(delay: Long)

}
