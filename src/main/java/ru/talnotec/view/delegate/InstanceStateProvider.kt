/*
 * Property delegates that read and write straight through to a Bundle keyed by the property name.
 * setValue stores or removes a value, and read fetches one with an unchecked cast. The two
 * subclasses differ only in what a missing key yields.
 */
package ru.talnotec.view.delegate

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that keep their value in a Bundle under the property's name, so the owner
 * can save and restore the bundle. Values must be Parcelable or Serializable (primitives and
 * strings are).
 */
sealed class InstanceStateProvider<T>(private val bundle: Bundle) : ReadWriteProperty<Any?, T> {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Null removes the key, so a later Nullable read returns null again. A value that is both
        // Parcelable and Serializable is stored as Parcelable, because that branch comes first.
        when (value) {
            null -> bundle.remove(property.name)
            is Parcelable -> bundle.putParcelable(property.name, value)
            is Serializable -> bundle.putSerializable(property.name, value)
            else -> throw IllegalArgumentException("${property.name} can't be kept in a Bundle")
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    protected fun read(property: KProperty<*>): T? = bundle.get(property.name) as T?

    /**
     * The default is stored on first read, so changes made to a mutable default are kept too.
     */
    class NotNull<T>(bundle: Bundle, private val default: T) : InstanceStateProvider<T>(bundle) {
        // The default is stored through setValue, so a default that is neither Parcelable nor
        // Serializable makes the first read throw.
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
                read(property) ?: default.also { setValue(thisRef, property, it) }
    }

    class Nullable<T>(bundle: Bundle) : InstanceStateProvider<T?>(bundle) {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = read(property)
    }
}
