/*
 * Provides the Ui preference group on top of BasePrefs, adding no members.
 */
package ru.talnotec.guest.core.storage.preference

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("HardwareIds")
class UiPrefs(context: Context): BasePrefs(context), PrefsContract.Ui
