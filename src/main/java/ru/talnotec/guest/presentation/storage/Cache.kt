/*
 * Interface for a persistent key-value store of booleans, longs and strings, where each get takes
 * the value to return when the key is absent.
 */
package ru.talnotec.guest.presentation.storage

/**
 * Small key-value store that presenters keep between runs. A missing key gives the default.
 */
interface Cache {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getLong(key: String, defaultValue: Long): Long
    /**
     * The default is the empty string unless the caller gives one.
     */
    fun getString(key: String, defaultValue: String = ""): String
    fun putBoolean(key: String, value: Boolean)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)
}
