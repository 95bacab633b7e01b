/*
 * Immutable value holder of five strings, compared and copied as a data class.
 */
package ru.talnotec.guest.presentation.model

data class AboutAppItem(
    val version: String,
    val icons8: String,
    val developerMail: String,
    val otherApps: String,
    val rateTheApp: String
)
