/*
 * Swaps two stacked CardViews when their container is clicked. The first card slides right and the
 * second left by length; when the second slide ends the first is brought to the front and both
 * slide back, and animating rejects clicks until that return slide ends.
 */
package ru.talnotec.guest.view.widget

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.os.Build
import androidx.cardview.widget.CardView
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicBoolean
import ru.talnotec.util.setOnSingleClickListener

/**
 * Полностью обрабатывает нажатие на карточку
 * Контейнер с двумя карточками по умолчанию
 * Анимация смены карточек при нажатии на контейнер
 */
class TwoCardAnimator (cardsContainer: ViewGroup, private val length: Float = 200f) {

    private val container: ViewGroup
    val animating: AtomicBoolean
    val listener: Animator.AnimatorListener

    init {
        this.container = cardsContainer
        container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        initSingleClick()
        animating = AtomicBoolean()
        listener = object : EasyAnimationListener() {
            override fun onAnimationEnd(animation: Animator) {
                animating.set(false)
            }
        }
    }

    private fun initSingleClick() {
        // A container that already has a click listener gets no swap animation.
        if (container.hasOnClickListeners()) {
            return
        }
        container.setOnSingleClickListener listener@{
            if (animating.get()) return@listener
            animating.set(true)

            // Both children must be CardViews; bringToFront moves the first card to the last
            // index, so the next click finds the roles swapped.
            val secondCard = container.getChildAt(1) as CardView
            val firstCard = container.getChildAt(0) as CardView

            val onEnd = object : EasyAnimationListener() {
                override fun onAnimationEnd(animation: Animator) {
                    firstCard.bringToFront()
                    //little bit hack
                    if (Build.VERSION.SDK_INT <= 19) {
                        container.requestLayout()
                        container.invalidate()
                    }
                    animateSlide(secondCard, firstCard, listener)
                }
            }
            animateSlide(firstCard, secondCard, onEnd)
        }
    }

    /**
     * Targets come from x at call time: with length 200 and both cards at 0, the first pass gives
     * 200 and -200, the return pass brings both to 0.
     */
    private fun animateSlide(firstCard: CardView, secondCard: CardView, listener: Animator.AnimatorListener) {

        ObjectAnimator.ofFloat(firstCard, "x", firstCard.x + length).apply {
            start()
        }

        ObjectAnimator.ofFloat(secondCard, "x", secondCard.x - length).apply {
            addListener(listener)
            start()
        }
    }
}
