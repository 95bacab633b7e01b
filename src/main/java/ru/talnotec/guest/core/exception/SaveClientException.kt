/*
 * Message-carrying GuestException subtype, kept separate so failures can be told apart.
 */
package ru.talnotec.guest.core.exception

class SaveClientException(message:String): GuestException(message)
