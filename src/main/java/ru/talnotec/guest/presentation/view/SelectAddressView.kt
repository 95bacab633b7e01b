package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.Address

interface SelectAddressView : View {
    fun showAddresses(addresses: List<Address>)

    fun showAddress(address: Address)

    /**
     * Replaces the entry with this id with the edited address.
     */
    fun updateAddress(addressId: Long, address: Address)

    fun hideAddresses()
}
