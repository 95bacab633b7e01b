package ru.talnotec.guest.presentation.model

/**
 * The current restaurant as the navigation bar shows it; id is the restaurant key.
 */
data class RestaurantBarItem(
    val id: Long = 0,
    val name: String = "",
    val address: String = "",
    val imageUrl: String = ""
)
