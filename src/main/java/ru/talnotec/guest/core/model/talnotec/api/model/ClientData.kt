/*
 * Value type linking a client id and guest id to a device.
 */
package ru.talnotec.guest.core.model.talnotec.api.model

data class ClientData(
        var clientId: Long,
        var guestId: Long,
        var deviceId: String
)
