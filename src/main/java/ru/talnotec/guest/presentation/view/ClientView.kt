/*
 * Contract for the client screen: it shows client details with the restaurant, the guest QR code
 * string and the privacy policy link.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.presentation.model.ClientDetails

/**
 * hideClientDetails is the failure path of client loading.
 */
interface ClientView : View {
    fun showGuestQrCode(code: String)

    fun setPrivacyPolicyUrl(url: String)

    fun hideClientDetails()

    fun showClientDetails(client: ClientDetails, restaurant: Restaurant)
}
