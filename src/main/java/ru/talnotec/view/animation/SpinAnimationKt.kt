/*
 * Starts an endless linear rotation of an ImageView about its own centre.
 */
package ru.talnotec.view.animation

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

/**
 * Turns the image round its centre, one turn a second, until the view's animation is cleared.
 */
fun ImageView.spin() = startAnimation(
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            // Linear speed keeps each 1000 ms turn even, so the join between repeats has no
            // slow-down.
            interpolator = LinearInterpolator()
        })
