package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.Address

interface SelectAddressView : View {
    fun showAddresses(addresses: List<Address>)

    fun returnAddress(address: Address)

    /**
     * Opens the address edit dialog; clientId is the current client's id.
     */
    fun showAddressEditor(clientId: Long, address: Address)

    fun requestLocationPermission()
}
