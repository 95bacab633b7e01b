/*
 * Socket message: a type and text that Jackson reads from the JSON field "messages".
 */
package ru.talnotec.guest.core.model.talnotec.socket

import com.fasterxml.jackson.annotation.JsonProperty

data class Message(
        val type: MessageType = MessageType.UNKNOWN_SERVER_MESSAGE,
        @JsonProperty("messages")
        val info: String = ""
)
