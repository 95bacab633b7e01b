/*
 * GuestException subtype carrying a message; a catch clause can single it out.
 */
package ru.talnotec.guest.core.exception

class ConnectOrderException(message:String): GuestException(message)
