package ru.talnotec.guest.presentation.view

/**
 * Reports errors from saving settings.
 */
interface SettingsView : View {
    fun showSettingsError(message: String)
}
