package ru.talnotec.guest.presentation.view

/**
 * Shows the result of restoring the user data, success or failure.
 */
interface SettingsView : View {
    fun showRestoreResult(message: String)
}
