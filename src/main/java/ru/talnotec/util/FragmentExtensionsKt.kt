/*
 * Forwards the status bar helpers to the host activity; nothing happens while the fragment has no
 * activity.
 */
package ru.talnotec.util

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun <T: Fragment> T.setStatusBarColorRes(@ColorRes colorRes: Int) {
    activity?.setStatusBarColorRes(colorRes)
}

fun <T: Fragment> T.setLightStatusBar(isLight: Boolean) {
    activity?.setLightStatusBar(isLight)
}
