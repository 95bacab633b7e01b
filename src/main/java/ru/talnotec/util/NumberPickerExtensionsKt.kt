package ru.talnotec.util

import android.widget.NumberPicker

fun NumberPicker.setDisplayedItems(items: Collection<String>) {
    // An empty collection makes maxValue -1.
    minValue = 0
    maxValue = items.size - 1
    displayedValues = items.toTypedArray()
}
