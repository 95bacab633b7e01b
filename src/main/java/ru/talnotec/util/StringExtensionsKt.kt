/*
 * Text helpers for optional strings and HTML.
 */
package ru.talnotec.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * The prefix comes first, followed by a space: prefixIfNotBlank("5", "Floor") gives "Floor 5"; a
 * null or blank suffix gives null.
 */
fun prefixIfNotBlank(suffix: String?, prefix: String) : String? {
    return if (suffix?.isNotBlank() == true)
        "${prefix} $suffix"
    else
        null
}

/**
 * Null reads as empty text.
 */
fun String?.fromHtml(): Spanned = HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
