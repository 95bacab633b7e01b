/*
 * Wraps the default SharedPreferences with typed save and load helpers and a per-key change
 * signal. Each save helper applies its write through a fresh editor and then pushes the key onto
 * an in-memory bus, which observe filters by key and turns into timestamps. Subclasses can call
 * notifyChanged directly to signal a change without writing storage.
 */
package ru.talnotec.guest.core.storage.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import ru.talnotec.util.subscribeOnNewThread

abstract class BasePrefs(private val context: Context) : PrefsContract.ObservablePreferences {

    private val prefs =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Returns an unfinished editor; every caller here ends it with apply.
     */
    @SuppressLint("CommitPrefEdits")
    protected fun editor(): SharedPreferences.Editor {
        return prefs.edit()
    }

    /**
     * Hot subject: subscribers only see keys pushed after they subscribe, with no replay of
     * earlier saves.
     */
    private val changesBus = PublishSubject.create<String>()

    override fun observe(prefName: String): Flowable<Long> {
        // Keys match case-insensitively and each match becomes the current time; saves to one key
        // less than 100 ms apart collapse into one emission carrying the last timestamp.
        return changesBus.toFlowable(BackpressureStrategy.LATEST)
            .subscribeOnNewThread()
            .filter { it.equals(prefName, ignoreCase = true) }
            .map(TimeStamp)
            .debounce(100, TimeUnit.MILLISECONDS)
    }

    private object TimeStamp : Function<String, Long> {
        override fun apply(t: String): Long {
            return System.currentTimeMillis()
        }
    }

    protected fun saveString(key: String, value: String?) {
        // apply updates the in-memory values at once and writes to disk asynchronously, so
        // observers notified next already read the new value.
        editor().putString(key, value).apply()
        notifyChanged(key)
    }

    protected fun notifyChanged(prefName: String) {
        changesBus.onNext(prefName)
    }

    protected fun saveInt(key: String, value: Int) {
        editor().putInt(key, value).apply()
        notifyChanged(key)
    }

    protected fun saveLong(key: String, value: Long) {
        editor().putLong(key, value).apply()
        notifyChanged(key)
    }

    protected fun loadString(key: String, defaultVal: String): String? {
        return prefs.getString(key, defaultVal)
    }

    protected fun loadInt(key: String, defaultVal: Int): Int {
        return prefs.getInt(key, defaultVal)
    }

    protected fun saveBoolean(key: String, value: Boolean) {
        editor().putBoolean(key, value).apply()
        notifyChanged(key)
    }

    protected fun loadLong(key: String, defaultVal: Long): Long {
        return prefs.getLong(key, defaultVal)
    }

    protected fun loadBoolean(key: String, defaultVal: Boolean): Boolean {
        return prefs.getBoolean(key, defaultVal)
    }

    protected fun saveBigDecimal(key: String, value: BigDecimal) {
        editor().putString(key, value.toString()).apply()
        notifyChanged(key)
    }

    protected fun loadBigDecimal(key: String, defaultVal: BigDecimal): BigDecimal {
        // Parsing throws NumberFormatException if the key holds a non-numeric string.
        return BigDecimal(prefs.getString(key, defaultVal.toString()))
    }

}
