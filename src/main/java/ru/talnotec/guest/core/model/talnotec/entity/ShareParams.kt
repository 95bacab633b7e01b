/*
 * Holds sharing text, an image link and a landing link, each defaulting to empty.
 */
package ru.talnotec.guest.core.model.talnotec.entity

class ShareParams(
    val description: String = "",
    val imageUrl: String = "",
    val landingUrl: String = "",
)
