package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.presentation.model.ClientDetails

/**
 * hideClientDetails and showClientError are the failure paths of client loading.
 */
interface ClientView : View {
    fun showClientName(name: String)

    fun showClientError(message: String)

    fun hideClientDetails()

    fun showClientDetails(client: ClientDetails, restaurant: Restaurant)
}
