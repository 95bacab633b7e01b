/*
 * Theme settings: colours are plain ints that default to zero, and light mode is on.
 */
package ru.talnotec.guest.core.model.talnotec.api.model

class ClientTheme(
        var isLight: Boolean = true,
        var primaryColor: Int = 0,
        var windowsBackground: Int = 0,
        var cardBackground: Int = 0
)
