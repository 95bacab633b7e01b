/*
 * Checks grant results from a permission request; isGranted and isAllGranted both return
 * allGranted.
 */
package ru.talnotec.util

import android.content.pm.PackageManager

/**
 * Empty results (the request was interrupted) count as not granted.
 */
val IntArray.allGranted get() = isNotEmpty() && all { it == PackageManager.PERMISSION_GRANTED }

fun IntArray.isGranted() = allGranted

fun isAllGranted(vararg grantResults: Int) = grantResults.allGranted
