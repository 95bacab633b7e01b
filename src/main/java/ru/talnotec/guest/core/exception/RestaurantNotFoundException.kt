/*
 * GuestException subtype carrying a message, distinguishable only by its class.
 */
package ru.talnotec.guest.core.exception

class RestaurantNotFoundException(message:String): GuestException(message)
