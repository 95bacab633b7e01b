/*
 * Int arithmetic on an observable field that reads null as 0; each change is one read followed by
 * one set, and the set notifies observers.
 */
package ru.talnotec.util

import androidx.databinding.ObservableField

fun ObservableField<Int>.isValueEqual(value: Int) = value == getValueOrZero()
fun ObservableField<Int>.decrementBy(value: Int) = set(getValueOrZero() - value)
fun ObservableField<Int>.incrementBy(value: Int) = set(getValueOrZero() + value)
/**
 * Returns the field itself so calls can be chained.
 */
fun ObservableField<Int>.decrementOne() = apply {
    decrementBy(1)
}
fun ObservableField<Int>.incrementOne() = apply {
    incrementBy(1)
}
fun ObservableField<Int>.getValueOrZero() = get() ?: 0
