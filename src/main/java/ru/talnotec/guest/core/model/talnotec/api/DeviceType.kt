/*
 * Device kind, exchanged in JSON as the integer 1 for SMARTPHONE or 2 for TABLET.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import ru.talnotec.guest.core.model.talnotec.entity.getValueFromMap

enum class DeviceType {
    @JsonEnumDefaultValue
    SMARTPHONE,

    TABLET;

    /**
     * The value is 1 when getValueFromMap gives null.
     */
    @JsonValue
    fun toInt() = getValueFromMap(enumMap, this) ?: 1

    companion object {
        internal val enumMap = mapOf(
            1 to SMARTPHONE,
            2 to TABLET
        )

        /**
         * Null, 0 or any other unlisted code deserializes to SMARTPHONE, the same value used as
         * the default for unknown names.
         */
        @JvmStatic
        @JsonCreator fun fromInt(value: Int?) =
            enumMap[value] ?: SMARTPHONE
    }
}
