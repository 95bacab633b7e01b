/*
 * Message-carrying GuestException subtype with no added fields or behaviour beyond the message.
 */
package ru.talnotec.guest.core.exception

class SendReviewException(message:String): GuestException(message)
