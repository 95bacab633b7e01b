/*
 * Log severity levels that Jackson writes and reads as integer codes 3 to 6, from ERROR up to
 * DEBUG.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue

enum class LogLevel {
    /**
     * ERROR is the fallback for unknown JSON values, matching fromInt, so a code such as 9 or null
     * becomes ERROR.
     */
    @JsonEnumDefaultValue
    ERROR,
    WARNING,
    INFO,
    DEBUG;
    @JsonValue
    fun toInt(): Int {
        return getValueFromMap(enumMap, this) ?: 3
    }

    companion object {
        /**
         * Internal visibility lets other code in the module use this code table.
         */
        internal val enumMap = mapOf(
            3 to ERROR,
            4 to WARNING,
            5 to INFO,
            6 to DEBUG
        )

        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?): LogLevel = enumMap[value] ?: ERROR
    }
}
