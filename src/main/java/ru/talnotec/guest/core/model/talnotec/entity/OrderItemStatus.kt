/*
 * Maps order item statuses to integer JSON codes held in enumMap: toInt writes a status as its
 * code and fromInt reads one back.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class OrderItemStatus {
    VIRTUAL,
    POSTED,
    TRAKTIR,
    IN_PROGRESS,
    MARK_PRINTED,
    COOKED,
    GIVEN,
    CANCELED,
    TRAKTIR_NA,
    @JsonEnumDefaultValue HIDDEN;

    /**
     * When the lookup gives null, this falls back to 80, which is HIDDEN's code.
     */
    @JsonValue fun toInt(): Int = getValueFromMap(enumMap, this) ?: 80

    companion object {
        internal val enumMap = mapOf(0 to VIRTUAL, 10 to POSTED, 20 to TRAKTIR, 25 to IN_PROGRESS, 30 to MARK_PRINTED, 40 to COOKED, 50 to GIVEN, 60 to CANCELED, 70 to TRAKTIR_NA,
            80 to HIDDEN)

        /**
         * A null or unlisted code, such as 15, becomes HIDDEN.
         */
        @JsonCreator @JvmStatic fun fromInt(value: Int?): OrderItemStatus = enumMap[value] ?: HIDDEN
    }
}
