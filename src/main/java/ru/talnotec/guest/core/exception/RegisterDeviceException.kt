/*
 * GuestException subtype with a message, distinct by type from the other failures.
 */
package ru.talnotec.guest.core.exception

class RegisterDeviceException(message:String): GuestException(message)
