/*
 * Reports device and app identity. Model, OS strings and platform are fixed at construction from
 * Build constants; hardware id and fingerprint are held in memory via setters; push token, install
 * id, device id and version code persist in shared preferences. The install id is generated and
 * saved on first read, so later reads and new instances return the same value.
 */
package ru.talnotec.guest.core.storage.preference

import android.content.Context
import android.os.Build
import java.util.Locale
import ru.talnotec.guest.core.R
import ru.talnotec.guest.core.model.talnotec.api.DeviceType
import ru.talnotec.util.randomUuid

class DevicePrefs(context: Context) : BasePrefs(context), PrefsContract.Device {

    override val model: String
        get() = deviceModelName

    override val osVersion: String
        get() = osVersionName

    override val manufacturer: String
        get() = deviceHardwareId

    override val appVersion: String
        get() = deviceFingerprint

    /**
     * The version code is stored as a Long by saveAppVersionCode and returned as its decimal
     * string, "0" if never saved.
     */
    override val appBuild: String
        get() = loadLong(APP_VERSION_CODE, 0L).toString()

    override val platform: String
        get() = osName

    override var pushToken: String
        get() = loadString(MESSAGING_TOKEN, "") ?: ""
        set(value) = saveString(MESSAGING_TOKEN, value)

    override val installId: String get() {
        var installId = loadString(INSTALLATION_ID, "") ?: ""
        // Generate and persist an installation id on first access
        if (installId.isEmpty()) {
            installId = randomUuid()
            // Saving also notifies observers of INSTALLATION_ID.
            saveString(INSTALLATION_ID, installId)
        }
        return installId
    }

    override val deviceId: String
        get() = loadString(DEVICE_ID, "") ?: ""

    fun saveAppVersionCode(value: Long) {
        saveLong(APP_VERSION_CODE, value)
    }

    override val locale: Locale
        get() = Locale.getDefault()

    fun setDeviceName(value: String) {
        this.deviceName = value
    }

    fun setDeviceHardwareId(value: String) {
        this.deviceHardwareId = value
    }

    fun saveDeviceId(value: String) {
        saveString(DEVICE_ID, value)
    }

    fun setDeviceFingerprint(value: String) {
        this.deviceFingerprint = value
    }

    /**
     * Memory-only and empty in each new instance until set; deviceFingerprint backs appVersion and
     * deviceHardwareId backs manufacturer.
     */
    private var deviceFingerprint: String = ""
    private var deviceHardwareId: String = ""
    private var deviceName: String = ""

    /**
     * Resolved once per instance from the is_tablet boolean resource, then cached.
     */
    override val deviceType: DeviceType by lazy {
        if (context.resources.getBoolean(R.bool.is_tablet))
            DeviceType.TABLET
        else
            DeviceType.SMARTPHONE
    }

    private val deviceModelName = "${Build.BRAND} ${Build.MODEL}"
    /**
     * For example, SDK_INT 30 gives "android_30".
     */
    private val osVersionName = "android_${Build.VERSION.SDK_INT}"
    private val osName = "android"

    companion object {
        private const val DEVICE_ID = "DEVICE_ID"
        private const val MESSAGING_TOKEN = "MESSAGING_TOKEN"
        private const val INSTALLATION_ID = "INSTALLATION_ID"
        private const val APP_VERSION_CODE = "APP_VERSION_CODE"
    }
}
