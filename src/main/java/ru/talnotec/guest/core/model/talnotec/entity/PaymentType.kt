/*
 * Maps payment kinds to and from the integer codes Jackson reads and writes, falling back to
 * CARD_IN_APP for a null or unmapped code.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class PaymentType {
    CASH,
    CARD,
    @JsonEnumDefaultValue CARD_IN_APP;

    companion object {
        @JsonCreator
        @JvmStatic
        fun fromInt(value: Int?): PaymentType {
            if (value == null) return CARD_IN_APP
            // E.g. 7 has no entry, so it becomes CARD_IN_APP.
            return enumMap[value] ?: CARD_IN_APP
        }
        internal val enumMap = mapOf(
            1 to CASH,
            2 to CARD,
            3 to CARD_IN_APP
        )

    }

    @JsonValue
    fun toInt(): Int {
        // Reverse lookup of this constant in enumMap through getValueFromMap, with 3 used if that
        // yields null.
        return getValueFromMap(enumMap, this) ?: 3
    }
}
