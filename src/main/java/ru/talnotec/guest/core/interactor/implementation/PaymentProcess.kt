/*
 * Holds whether card payment should start and its URL; defaults mean neither.
 */
package ru.talnotec.guest.core.interactor.implementation

class PaymentProcess(val startCardPayment: Boolean = false, val url: String = "")
