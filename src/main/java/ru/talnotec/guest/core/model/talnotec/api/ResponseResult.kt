/*
 * Converts between the integer result codes in JSON and this enum. Jackson reads codes through
 * fromInt and writes them through toInt, and both use the same enumMap.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic
import ru.talnotec.guest.core.model.talnotec.entity.getValueFromMap

enum class ResponseResult {
    @JsonEnumDefaultValue
    SUCCESS,
    MISSED_PARAMETERS,
    WRONG_PARAMETERS,
    HANDLING_ERROR,
    AUTHORIZATION_ERROR,
    NO_CONNECTION,
    LOGICAL_ERROR,
    INTERNAL_ERROR;

    @JsonValue
    fun toInt(): Int {
        // Looks up this constant's code in enumMap through getValueFromMap and returns 0 when that
        // gives null.
        return getValueFromMap(enumMap, this) ?: 0
    }

    companion object {
        /**
         * After 2, the codes are powers of two, so 3 has no entry.
         */
        internal val enumMap: Map<Int, ResponseResult> = mapOf(
            0 to SUCCESS,
            1 to MISSED_PARAMETERS,
            2 to WRONG_PARAMETERS,
            4 to HANDLING_ERROR,
            8 to AUTHORIZATION_ERROR,
            16 to NO_CONNECTION,
            32 to LOGICAL_ERROR,
            64 to INTERNAL_ERROR,
        )

        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?): ResponseResult {
            // A null or unmapped code, such as 3 or 128, decodes as SUCCESS.
            return enumMap[value] ?: SUCCESS
        }
    }
}
