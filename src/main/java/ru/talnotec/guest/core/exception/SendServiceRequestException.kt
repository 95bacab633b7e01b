/*
 * GuestException subtype carrying a message, the last of the distinct failure types.
 */
package ru.talnotec.guest.core.exception

class SendServiceRequestException(message:String): GuestException(message)
