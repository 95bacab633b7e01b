/*
 * Writes a Boolean as a JSON number, 1 for true and 0 for false, with both codes taken from
 * BooleanToInt.
 */
package ru.talnotec.guest.core.model.talnotec.mapper

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import java.io.IOException

class BoolAsIntSerializer : JsonSerializer<Boolean>() {
    @Throws(IOException::class)
    fun writeBooleanAsInt(value: Boolean, jgen: JsonGenerator, provider: SerializerProvider) {
        // Writing a number keeps the output readable by BoolAsIntDeserializer, whose integer
        // branch maps 1 back to true.
        jgen.writeNumber(if (value) BooleanToInt.trueValue else BooleanToInt.falseValue)
    }

    @Throws(IOException::class)
    override fun serialize(value: Boolean, jgen: JsonGenerator, provider: SerializerProvider) {
        writeBooleanAsInt(value, jgen, provider)
    }
}
