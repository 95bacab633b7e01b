/*
 * Helpers that reach platform services from a context: the alarm and clipboard services,
 * permission checks and a dial intent.
 */
package ru.talnotec.util

import android.app.AlarmManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.getAlarmManager(): AlarmManager = getSystemService(Context.ALARM_SERVICE).uncheckedCast()

/**
 * Every permission must be granted; an empty argument list gives true.
 */
fun Context.hasAllPermissions(vararg permissions: String): Boolean =
        permissions.all { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }

/**
 * Opens the dialer with the number filled in; no call permission is needed.
 */
fun phoneIntent(phoneNumber: String) = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))

fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The same text is used as both the clip's label and its content.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}
