/*
 * Location modes that Jackson writes as integer codes, 0 for NEARBY and 1 for WORLD_WIDE.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonValue

enum class LocationMode {
    NEARBY,
    WORLD_WIDE;

    @JsonValue
    fun toInt(): Int {
        return getValueFromMap(enumMap, this) ?: 0
    }

    companion object {
        private val enumMap = mapOf(
            0 to NEARBY,
            1 to WORLD_WIDE
        )

        /**
         * Null or unlisted codes fall back to NEARBY, so fromInt(5) gives NEARBY.
         */
        @JvmStatic
        fun fromInt(value: Int?): LocationMode = enumMap[value] ?: NEARBY
    }
}
