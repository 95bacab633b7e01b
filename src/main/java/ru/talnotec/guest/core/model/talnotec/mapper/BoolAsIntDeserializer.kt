/*
 * Reads a JSON boolean that may come as an integer: an integer token gives true only when it
 * equals 1, so 0, 2 or -1 become false.
 */
package ru.talnotec.guest.core.model.talnotec.mapper

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class BoolAsIntDeserializer : JsonDeserializer<Boolean>() {
    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): Boolean {
        val currentToken = jp.currentToken
        return if (currentToken === JsonToken.VALUE_NUMBER_INT) {
            jp.intValue == 1
        } else {
            // Any non-integer token is read as a JSON boolean, which Jackson rejects unless it is
            // true or false.
            jp.booleanValue
        }
    }
}
