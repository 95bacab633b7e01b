/*
 * GuestException subtype with a message; catch it alone or through GuestException.
 */
package ru.talnotec.guest.core.exception

class SendOrderItemsException(message:String): GuestException(message)
