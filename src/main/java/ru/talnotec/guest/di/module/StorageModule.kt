/*
 * Builds the storage layer: the Room database, the device and connection preference stores, and a
 * PrefsContract that combines them with session and UI prefs. provideDevicePrefs writes fixed
 * device values and fills in a device id when none is stored. Its result feeds
 * providePrefsContract together with the connection prefs. Bindings are unscoped, so each
 * injection reruns a provider's writes and creates new store objects.
 */
package ru.talnotec.guest.di.module

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

import androidx.room.Room

import com.google.firebase.iid.FirebaseInstanceId

import dagger.Module
import dagger.Provides

import ru.talnotec.guest.BuildConfig
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.migrations
import ru.talnotec.guest.core.storage.preference.ConnectionPrefs
import ru.talnotec.guest.core.storage.preference.DevicePrefs
import ru.talnotec.guest.core.storage.preference.Preferences
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.core.storage.preference.SessionPrefs
import ru.talnotec.guest.core.storage.preference.UiPrefs
import ru.talnotec.guest.messaging.AppFamilyContentProvider
import ru.talnotec.util.randomUuid

@Module
class StorageModule {

    @Provides
    fun providePrefsContract(
        context: Context,
        connectionPrefs: PrefsContract.Connection,
        devicePrefs: PrefsContract.Device
    ): PrefsContract {
        return Preferences(
            connectionPrefs,
            devicePrefs,
            SessionPrefs(context),
            UiPrefs(context)
        )
    }

    /**
     * Registers every entry of the migrations array as varargs. If the schema version is raised
     * without a matching migration, Room throws when it opens the database.
     */
    @Provides
    fun provideGuestDatabase(context: Context): GuestDatabase =
        Room.databaseBuilder(context, GuestDatabase::class.java, "GuestDataBase")
            .addMigrations(*migrations)
            .build()

    @Provides
    @SuppressLint("HardwareIds")
    fun provideDevicePrefs(context: Context): PrefsContract.Device {
        val prefs = DevicePrefs(context)

        prefs.setDeviceName("ru.talnotec.guest.taikazan")
        prefs.setDeviceHardwareId("guest")
        prefs.setDeviceFingerprint("2.0.1.769")

        // A blank stored id is filled first from the family identifier, then from ANDROID_ID. A
        // non-blank stored id is left as it is.
        if (prefs.deviceId.isBlank()) {
            val familyId = AppFamilyContentProvider.findFamilyIdentifier(context)

            if (!familyId.isNullOrBlank()) {
                prefs.saveDeviceId(familyId)
            } else {
                try {
                    prefs.saveDeviceId(
                        Settings.Secure.getString(
                            context.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    )
                } catch (e: Exception) {
                    // a random id is generated below if none could be read
                }
            }

            // Covers both the swallowed exception and an ANDROID_ID read that still leaves the id
            // blank; a random UUID becomes the id.
            if (prefs.deviceId.isBlank()) {
                prefs.saveDeviceId(randomUuid())
            }
        }

        // The stored token stays when no Firebase token is available yet.
        prefs.pushToken = FirebaseInstanceId.getInstance().token ?: prefs.pushToken
        prefs.saveAppVersionCode(769)

        return prefs
    }

    @Provides
    @SuppressLint("HardwareIds")
    fun provideConnectionPrefs(context: Context): PrefsContract.Connection {
        val prefs = ConnectionPrefs(context)

        // Resets the cached restaurant key to the build's CLIENT_ID on every run of this provider.
        prefs.setCachedRestaurantKey(BuildConfig.CLIENT_ID)
        prefs.setRetryCount(BuildConfig.CLIENT_ID)

        return prefs
    }

    companion object
}
