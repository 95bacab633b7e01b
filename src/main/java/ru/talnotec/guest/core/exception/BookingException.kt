/*
 * GuestException subtype carrying a message, so handlers can catch booking failures apart.
 */
package ru.talnotec.guest.core.exception

class BookingException(message:String) : GuestException(message)
