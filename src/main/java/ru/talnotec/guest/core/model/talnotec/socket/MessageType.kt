/*
 * Socket message kinds, built by Jackson from integer codes through fromInt.
 */
package ru.talnotec.guest.core.model.talnotec.socket

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import kotlin.jvm.JvmStatic

enum class MessageType {

    DATA_UPDATED,

    BACK_OFFICE_NOT_AVAILABLE,

    @JsonEnumDefaultValue
    UNKNOWN_SERVER_MESSAGE,

    CONNECT,

    DISCONNECT;

    companion object {

        private val typesByCode = mapOf(
                1 to DATA_UPDATED,
                10 to BACK_OFFICE_NOT_AVAILABLE
        )

        @JvmStatic
        @JsonCreator
        fun fromInt(integer: Int?) = typesByCode[integer] ?: UNKNOWN_SERVER_MESSAGE

    }
}
