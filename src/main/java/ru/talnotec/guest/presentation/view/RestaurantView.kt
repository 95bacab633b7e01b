package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.presentation.model.Restaurant

/**
 * Besides showing the restaurant, the view starts the call, rating and account screens.
 */
interface RestaurantView : View {
    fun showRestaurant(restaurant: Restaurant)
    fun showCreateProfile()
    fun showRestaurantRating()
    fun showAccountRequired()
    fun callPhone(phoneNumber: String)
    fun showSocialNetworks(networks: List<SocialNetwork>)
}
