/*
 * Encodes the delivery type in JSON as 1 for COURIER or 2 for PICKUP, through enumMap in the same
 * way as DeliveryStatus.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class DeliveryType {

    @JsonEnumDefaultValue
    COURIER,
    PICKUP;

    @JsonValue
    fun toInt(): Int =
        getValueFromMap(enumMap, this) ?: 1

    companion object {

        internal val enumMap = mapOf(
            1 to COURIER,
            2 to PICKUP
        )

        /**
         * Any other code, or null, reads as COURIER, so fromInt(3) returns COURIER.
         */
        @JsonCreator
        @JvmStatic
        fun fromInt(value: Int?) =
            enumMap[value] ?: COURIER
    }
}
