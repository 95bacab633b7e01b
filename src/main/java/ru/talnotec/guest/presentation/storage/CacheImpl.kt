/*
 * Stores booleans, longs and strings in one private SharedPreferences file behind the Cache
 * interface. Reads go straight to the preferences. Every put goes through the single editor
 * created in init and is applied right away, so each write reaches memory at once and is saved to
 * disk in the background.
 */
package ru.talnotec.guest.presentation.storage

import android.content.Context
import android.content.SharedPreferences

private const val CACHE_NAME = "presentation_cache"

class CacheImpl(context: Context) : Cache {

    private val preferences: SharedPreferences
    private val editor: SharedPreferences.Editor

    init {
        preferences = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)
        editor = preferences.edit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean) =
        preferences.getBoolean(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long) =
        preferences.getLong(key, defaultValue)

    /**
     * getString is nullable in SharedPreferences, so a stored null also falls back to
     * defaultValue.
     */
    override fun getString(key: String, defaultValue: String) =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value)
        editor.apply()
    }

    override fun putString(key: String, value: String) {
        editor.putString(key, value)
        editor.apply()
    }

    companion object {

    }
}
