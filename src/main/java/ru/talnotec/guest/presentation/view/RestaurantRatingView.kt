package ru.talnotec.guest.presentation.view

/**
 * Only opens the rating form; the result is handled elsewhere.
 */
interface RestaurantRatingView : View {
    fun showRatingForm()
}
