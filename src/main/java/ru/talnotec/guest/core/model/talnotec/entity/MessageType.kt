/*
 * Message kinds that Jackson writes as integer codes; fromInt maps a code back and turns null or
 * unlisted codes into UNKNOWN.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonValue

enum class MessageType {
    UNKNOWN,
    NEWS,
    ORDER_UPDATE,
    BONUS_CHANGE,
    PENDING_ORDER;
    @JsonValue
    fun toInt(): Int {
        return getValueFromMap(enumMap, this) ?: 0
    }


    companion object {
        /**
         * PENDING_ORDER sits at 1000, outside the 0 to 3 range, so fromInt(4) gives UNKNOWN while
         * fromInt(1000) gives PENDING_ORDER.
         */
        private val enumMap = mapOf(
            0 to UNKNOWN,
            1 to NEWS,
            2 to ORDER_UPDATE,
            3 to BONUS_CHANGE,
            1000 to PENDING_ORDER
        )

        @JvmStatic
        fun fromInt(value: Int?): MessageType = enumMap[value] ?: UNKNOWN
    }
}
