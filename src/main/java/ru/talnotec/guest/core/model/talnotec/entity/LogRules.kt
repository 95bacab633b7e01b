/*
 * Holds two log level thresholds and a userBehaviour flag, defaulting to ERROR, ERROR and false.
 */
package ru.talnotec.guest.core.model.talnotec.entity

data class LogRules(
    var saveLogLevel: LogLevel = LogLevel.ERROR,
    var sentLogLevel: LogLevel = LogLevel.ERROR,
    var userBehaviour: Boolean = false
)
