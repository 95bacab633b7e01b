/*
 * Maps sale targets to integer codes 0–3 for Jackson. Serialization writes the code via toInt, and
 * deserialization reads it via fromInt; both use enumMap.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class SaleTarget {
    UNUSED,
    RESTAURANT,
    DELIVERY,
    @JsonEnumDefaultValue
    RESTAURANT_AND_DELIVERY;

    @JsonValue
    fun toInt(): Int = getValueFromMap(enumMap, this) ?: 3

    companion object {
        internal val enumMap = mapOf(
                0 to UNUSED,
                1 to RESTAURANT,
                2 to DELIVERY,
                3 to RESTAURANT_AND_DELIVERY
        )

        @JsonCreator
        @JvmStatic
        fun fromInt(value: Int?) = value?.let {
            enumMap[it]
        } ?: UNUSED
    }
}
