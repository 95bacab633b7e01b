/*
 * Holds a guest's id together with its encryptedId, and both default to empty strings.
 */
package ru.talnotec.guest.core.model.talnotec.entity

data class GuestId(
        val id: String = "",
        val encryptedId: String = ""
)
