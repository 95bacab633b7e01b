/*
 * Holds connection settings: URLs, port, restaurant key and demo flag persist in shared
 * preferences, while lastSyncTime, clientId, serverTime and isOnline live only in fields that
 * reset with each new instance.
 */
package ru.talnotec.guest.core.storage.preference

import android.content.Context
import javax.inject.Inject

class ConnectionPrefs @Inject constructor(context: Context) : BasePrefs(context), PrefsContract.Connection {

    /**
     * Backs clientId; written by setCachedRestaurantKey or the clientId setter, 0 until then.
     */
    private var cachedRestaurantKey: Long = 0

    override var lastSyncTime: Long
        get() = guestIdValue
        set(value) {
            guestIdValue = value
            // Nothing is written to storage, but subscribers of observe(GUEST_ID) still receive a
            // timestamp.
            notifyChanged(GUEST_ID)
        }

    override var socketServerUrl: String
        get() = loadString(SOCKET_SERVER_URL, "") ?: ""
        set(value) = saveString(SOCKET_SERVER_URL, value)

    override var restaurantKey: Long
        get() = loadLong(RESTAURANT_KEY, 0L)
        set(value) = saveLong(RESTAURANT_KEY, value)

    /**
     * Memory-only, seeded by setCachedRestaurantKey.
     */
    override var clientId: Long
        get() = cachedRestaurantKey
        set(value) {
            cachedRestaurantKey = value
        }

    /**
     * Read-only here; false unless DEMO_MODE was stored as true.
     */
    override val isStub: Boolean
        get() = loadBoolean(DEMO_MODE, false)

    /**
     * Falls back to defaultServerUrl when no URL has been saved.
     */
    override var baseUrl: String
        get() = loadString(SERVER_URL, defaultServerUrl) ?: defaultServerUrl
        set(value) = saveString(SERVER_URL, value)

    override var socketServerPort: Int
        get() = loadInt(SOCKET_SERVER_PORT, 0)
        set(value) = saveInt(SOCKET_SERVER_PORT, value)

    /**
     * Returns whatever setRetryCount last stored, 0 by default.
     */
    override val serverTime: Long
        get() = sessionId

    /**
     * Memory-only: false in every new instance until the socket reports a connection.
     */
    override var isOnline: Boolean = false

    fun setRetryCount(value: Long) {
        sessionId = value
    }

    fun setCachedRestaurantKey(value: Long) {
        cachedRestaurantKey = value
    }

    private var guestIdValue: Long = 0
    private var sessionId: Long = 0

    private val defaultServerUrl = "https://guest-api.example/rest/"

    companion object {
        private const val SOCKET_SERVER_URL = "SOCKET_SERVER_URL"
        private const val SOCKET_SERVER_PORT = "SOCKET_SERVER_PORT"
        private const val SERVER_URL = "SERVER_URL"
        private const val RESTAURANT_KEY = "RESTAURANT_KEY"
        private const val DEMO_MODE = "DEMO_MODE"
        private const val GUEST_ID = "GUEST_ID"
    }

}
