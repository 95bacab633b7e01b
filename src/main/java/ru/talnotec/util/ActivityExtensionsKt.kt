/*
 * Extensions on an activity for permission requests and system-bar drawing; each window change
 * sits behind an SDK level check, so it is skipped on older platforms that lack that flag or
 * property.
 */
package ru.talnotec.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

fun Activity.shouldShowPermissionRationale(permission: String) =
        ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

fun Activity.requestPermissions(requestCode: Int, vararg permissions: String) =
        ActivityCompat.requestPermissions(this, permissions, requestCode)

fun Activity.setLayoutNoLimits() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

@Suppress("DEPRECATION")
fun FragmentActivity.setStatusBarColorRes(@ColorRes colorRes: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The window is null-checked, so an activity without a window is left unchanged; getColor
        // without a theme is deprecated, hence the suppression above.
        window?.statusBarColor = resources.getColor(colorRes)
    }
}

@Suppress("DEPRECATION")
fun FragmentActivity.setLightStatusBar(isLight: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        // The whole visibility value is assigned, so any other system UI flags on the decor view
        // are cleared; false leaves no flags set.
        window?.decorView?.systemUiVisibility = if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
}
