/*
 * Gives all four AnimatorListener callbacks empty bodies; a subclass overrides the ones it needs.
 */
package ru.talnotec.guest.view.widget

import android.animation.Animator

/**
 * An animator listener whose callbacks do nothing, so a subclass overrides only the ones it needs.
 */
abstract class EasyAnimationListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
