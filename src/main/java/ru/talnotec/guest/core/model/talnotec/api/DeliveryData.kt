/*
 * Delivery details: time with time zone, comment, self-delivery flag, cash as text, and a guest
 * count that defaults to one.
 */
package ru.talnotec.guest.core.model.talnotec.api

class DeliveryData(
    val deliveryTime: Long = 0,
    val deliveryTimeUTC: Long = 0,
    val timeZone: String = "",
    val deliveryComment: String = "",
    val selfDelivery: Boolean = false,
    val cash: String = "0",
    val guestCount: Int = 1,
    val personData: PersonData = PersonData()
)
