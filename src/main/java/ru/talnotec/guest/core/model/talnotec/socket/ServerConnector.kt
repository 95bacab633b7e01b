/*
 * Exposes incoming socket messages as a Flowable stream.
 */
package ru.talnotec.guest.core.model.talnotec.socket

import io.reactivex.Flowable

interface ServerConnector {

    fun getMessages(): Flowable<Message>

}
