/*
 * Maps order statuses to integer JSON codes. NEW uses 100, while the other statuses use 0 to 3.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class OrderStatus {
    NEW,
    UNPAYED,
    PAYED,
    PRE_CHECK,
    @JsonEnumDefaultValue REMOVED;

    @JsonValue fun toInt(): Int = getValueFromMap(enumMap, this) ?: 3

    companion object {
        internal val enumMap = mapOf(100 to NEW, 0 to UNPAYED, 1 to PAYED, 2 to PRE_CHECK, 3 to REMOVED)

        /**
         * A null or unlisted code, such as 5, becomes UNPAYED. toInt instead falls back to 3,
         * which is REMOVED's code.
         */
        @JsonCreator @JvmStatic fun fromInt(value: Int?): OrderStatus = enumMap[value] ?: UNPAYED
    }
}
