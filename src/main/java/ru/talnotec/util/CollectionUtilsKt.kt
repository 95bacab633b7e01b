package ru.talnotec.util

/**
 * True when some element is in otherList; a null list on either side gives false.
 */
fun <T> List<T>?.containsAny(otherList: Collection<T>?)
        = (this ?: emptyList()).find { otherList?.contains(it) ?: false } != null
