/*
 * Wraps an image URL and uses that URL itself as its identity.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.Identifiable

data class AttachItem(
    val imageUrl: String,
) : Identifiable {

    override val id: String
        get() = imageUrl
}
