/*
 * Maps delivery statuses to integer codes for JSON. Jackson writes each constant through toInt and
 * reads integers back through fromInt, and both use the shared enumMap.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class DeliveryStatus {

    @JsonEnumDefaultValue
    IN_RESTAURANT,
    NEW_DELIVERY,
    POSTED,
    COOKING,
    READY,
    SENT,
    REJECT_REQUESTED,
    REJECT_CONFIRMED,
    DELIVERED;


    @JsonValue
    fun toInt(): Int =
            getValueFromMap(enumMap, this) ?: 0

    companion object {

        /**
         * The codes do not follow declaration order (COOKING is 4, REJECT_REQUESTED is 11), so
         * ordinals cannot replace this map. Each code and each constant must appear only once.
         */
        internal val enumMap = mapOf(
                0 to IN_RESTAURANT,
                100 to NEW_DELIVERY,
                1 to POSTED,
                4 to COOKING,
                6 to READY,
                7 to SENT,
                11 to REJECT_REQUESTED,
                8 to REJECT_CONFIRMED,
                9 to DELIVERED
        )

        /**
         * An unlisted or null code falls back to IN_RESTAURANT, so fromInt(5) and fromInt(null)
         * both give IN_RESTAURANT.
         */
        @JsonCreator
        @JvmStatic
        fun fromInt(value: Int?) =
                enumMap[value] ?: IN_RESTAURANT
    }
}
