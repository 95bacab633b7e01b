/*
 * Message-carrying GuestException subtype that callers can catch separately from its siblings.
 */
package ru.talnotec.guest.core.exception

class PaymentRequestOrderException(message:String): GuestException(message)
