/*
 * Request to save client details; clientInfo is written under the JSON name clientData.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonProperty

class SaveClientData(
    val deviceId: String,
    val restaurantKey: Long,
    @JsonProperty("clientData")
    val clientInfo: ClientInfo
)
