package ru.talnotec.guest.presentation.view

/**
 * Shows the success scene once the rating has been sent.
 */
interface RestaurantRatingView : View {
    fun showRatingSent()
}
