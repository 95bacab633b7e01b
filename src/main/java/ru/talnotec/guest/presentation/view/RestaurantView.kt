package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.presentation.model.Restaurant

/**
 * Empty and error states are separate methods so each can have its own layout.
 */
interface RestaurantView : View {
    fun showRestaurant(restaurant: Restaurant)
    fun clearRestaurant()
    fun showRestaurantMenu()
    fun showRestaurantEmpty()
    fun showRestaurantError(message: String)
    fun showSocialNetworks(networks: List<SocialNetwork>)
}
