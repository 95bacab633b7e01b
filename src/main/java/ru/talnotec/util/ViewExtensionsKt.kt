/*
 * View helpers for GONE-based visibility, lambda click listeners and throttled clicks. Every other
 * function only forwards to setVisible, setOnClick or setOnSafeClick, so a change to those three
 * reaches all the aliases.
 */
package ru.talnotec.util

import android.view.View

/**
 * Hidden views are GONE, so they take no space in the layout.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setViewVisible(visible: Boolean) = setVisible(visible)

fun setToolbarVisibility(toolbar: View?, visible: Boolean) {
    toolbar?.setVisible(visible)
}

fun View.setOnClick(action: () -> Unit) = setOnClickListener { action() }

fun View.setClickListener(action: () -> Unit) = setOnClick(action)

fun View.onClick(action: () -> Unit) = setOnClick(action)

/**
 * Taps that come quicker than the throttle interval after the last handled one are ignored.
 */
fun View.setOnSafeClick(action: () -> Unit) {
    // This variable lives in the closure, so each listener keeps its own time. After every tap it
    // is replaced by the value throttle returns.
    var lastClickMillis = 0L
    setOnClickListener { lastClickMillis = throttle(lastClickMillis, action) }
}

fun View.setSafeClickListener(action: () -> Unit) = setOnSafeClick(action)

fun View.setOnSingleClickListener(action: () -> Unit) = setOnSafeClick(action)
