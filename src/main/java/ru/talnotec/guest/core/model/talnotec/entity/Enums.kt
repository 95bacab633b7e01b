/*
 * Scans enumMap linearly for the first key whose value equals enumValue, and returns null when no
 * entry matches.
 */
package ru.talnotec.guest.core.model.talnotec.entity

fun <T> getValueFromMap(enumMap: Map<Int, T>, enumValue: T): Int? {
    return enumMap.entries.firstOrNull { (_, value) -> value == enumValue }?.key
}
