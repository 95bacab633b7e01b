/*
 * Maps order modes to integer JSON codes 1 to 3. toInt falls back to 1, and fromInt reads a null
 * or unlisted code as RESTAURANT.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class OrderMode {
    @JsonEnumDefaultValue RESTAURANT,
    DELIVERY,
    PICKUP;

    @JsonValue fun toInt(): Int = getValueFromMap(enumMap, this) ?: 1

    companion object {
        internal val enumMap = mapOf(1 to RESTAURANT, 2 to DELIVERY, 3 to PICKUP)

        @JsonCreator @JvmStatic fun fromInt(value: Int?): OrderMode = enumMap[value] ?: RESTAURANT
    }
}
