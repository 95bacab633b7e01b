/*
 * Open base exception with a message; each other exception type here extends it.
 */
package ru.talnotec.guest.core.exception

open class GuestException(message:String): Exception(message)
