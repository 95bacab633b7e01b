package ru.talnotec.util

import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Throws ClassCastException if the service is not an AlarmManager.
 */
fun Context.getAlarmManager(): AlarmManager = getSystemService(Context.ALARM_SERVICE).uncheckedCast()

/**
 * With no permissions passed, all() returns true.
 */
fun Context.hasAllPermissions(vararg permissions: String): Boolean =
        permissions.all { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }
