/*
 * Contract for the restaurant picker: it shows restaurants alone or with brands, shows in-app
 * messages and opens the main screen.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.presentation.model.BrandItem
import ru.talnotec.guest.presentation.model.RestaurantItem

interface RestaurantsView : View {
    /**
     * forList chooses the list presentation. showEmpty says whether to show the empty state when
     * items is empty.
     */
    fun showRestaurants(items: List<RestaurantItem>, forList: Boolean, showEmpty: Boolean)
    fun showBrandsAndRestaurants(
        brands: List<BrandItem>,
        restaurants: List<RestaurantItem>,
        showEmpty: Boolean
    )

    /**
     * Opens the main screen for the loaded restaurant; closeSelf also closes this screen.
     */
    fun openMainScreen(restaurantKey: Long, closeSelf: Boolean)
    fun showInAppMessage(message: InAppMessage)
    fun hideRestaurants()
    /**
     * Has an empty default body, so implementations that need no location can leave it out.
     */
    fun requestFineLocationPermission() {}
}
