package ru.talnotec.util

import android.widget.NumberPicker

fun NumberPicker.setDisplayedItems(items: Collection<String>) {
    // An empty collection shows a single blank entry.
    displayedValues = null
    minValue = 0
    maxValue = maxOf(items.size - 1, 0)
    displayedValues = if (items.isEmpty()) arrayOf("") else items.toTypedArray()
}
