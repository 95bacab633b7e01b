/*
 * Table booking request; the date is in Unix seconds, and two properties use different JSON names.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonProperty

class BookingData(
    var deviceId: String = "",
    var restaurantKey: Long = 0,
    @JsonProperty("date") var dateUnixSeconds: Long = 0,
    @JsonProperty("guestCount") var guestsCount: Int = 0,
    var phone: String = ""
)
