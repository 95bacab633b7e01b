package ru.talnotec.util

/**
 * Blank or null text yields null; otherwise prefix and text joined by one space.
 */
fun prefixIfNotBlank(suffix: String?, prefix: String) : String? {
    return if (suffix?.isNotBlank() == true)
        "${prefix} $suffix"
    else
        null
}
