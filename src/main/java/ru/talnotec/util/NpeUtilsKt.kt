package ru.talnotec.util

import kotlin.reflect.KClass
import kotlin.reflect.full.safeCast

/**
 * Returns null instead of throwing when the type does not match.
 */
fun <T : Any> Any?.safeCastTo(kclass: KClass<T>) = kclass.safeCast(this)

/**
 * Unchecked: a wrong T fails only when the value is used as T.
 */
fun <T> Any.uncheckedCast() = this as T

/**
 * Checked cast: a wrong T throws ClassCastException here.
 */
inline fun <reified T> Any.cast(): T = this as T
