/*
 * Kinds of app shortcomings, exchanged in JSON as the integer codes 0 to 4 listed in enumMap.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import ru.talnotec.guest.core.model.talnotec.entity.getValueFromMap

/**
 * Недочёты приложения
 */
enum class AppFlaw {
    @JsonEnumDefaultValue
    OTHER,

    NO_NECESSARY_FUNCTION,

    OBSCURE,

    ERRORS,

    FLAW_USER_INTERFACE;

    /**
     * The serialized number comes from getValueFromMap over enumMap and is 0, the code of OTHER,
     * when that gives null.
     */
    @JsonValue
    fun toInt() = getValueFromMap(enumMap, this) ?: 0

    companion object {
        internal val enumMap = mapOf(
            0 to OTHER,
            1 to NO_NECESSARY_FUNCTION,
            2 to OBSCURE,
            3 to ERRORS,
            4 to FLAW_USER_INTERFACE
        )

        /**
         * Null or unlisted codes, for example 7, deserialize to OTHER instead of failing.
         */
        @JvmStatic
        @JsonCreator fun fromInt(value: Int?) =
            enumMap[value] ?: OTHER
    }
}
