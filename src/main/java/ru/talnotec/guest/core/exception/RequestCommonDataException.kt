/*
 * Message-carrying GuestException subtype; catching GuestException also catches this one.
 */
package ru.talnotec.guest.core.exception

class RequestCommonDataException(message: String):GuestException(message)
