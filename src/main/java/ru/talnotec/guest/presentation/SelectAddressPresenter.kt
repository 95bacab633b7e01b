/*
 * Lets the user pick, add, edit and delete addresses of the current client. onBindView subscribes
 * to the client and its address list and caches both. The editor's result comes back through
 * onEditResult, which saves it once a client id is known or holds it in selectedAddress until the
 * first list arrives. New addresses start blank or from the last known device location. Each
 * subscription is added to the presenter's disposables.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import android.location.LocationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.presentation.view.SelectAddressView
import ru.talnotec.util.addTo
import ru.talnotec.util.getLastKnownAddress

class SelectAddressPresenter(context: Context, dispatcher: Dispatcher,
                             private val restaurantsInteractor: RestaurantsInteractor): BasePresenter<SelectAddressView>(context, dispatcher) {

    /**
     * 0 means no client has been loaded yet, and onEditResult checks for a value above 0.
     */
    private var clientId = 0L
    private var selectedAddress: Address? = null
    private var addresses = emptyList<Address>()

    fun onEditResult(address: Address) {
        // clientId starts at 0, so until the client has loaded the
        // else branch keeps the address for later.
        if(clientId > 0) {
            address.clientId = clientId
            // On success the held address is dropped, and only an address whose id was 0 gets the
            // returned id and goes back to the view, so saving an existing one returns nothing.
            restaurantsInteractor.saveAddress(address).observeOn(AndroidSchedulers.mainThread()).subscribe({ addressId ->
                selectedAddress = null
                if (address.id == 0L) {
                    address.id = addressId
                    view?.returnAddress(address)
                }
            }, this::handleError).addTo(disposables)
        } else {
            selectedAddress = address
        }
    }

    fun onEditAddress(address: Address?) {
        // A null address asks for location permission first instead of opening the editor.
        address?.let{
            view?.showAddressEditor(clientId, it)
        }?: view?.requestLocationPermission()
    }

    override fun onBindView(view: SelectAddressView) {
        if(isDetached) {
            // switchMap drops the old client's address subscription when a new client arrives, so
            // each pair holds one client and its own addresses.
            restaurantsInteractor.observeClient().switchMap { client ->
                restaurantsInteractor.observeAddresses(client.id).map {
                    Pair(client, it)
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                addresses = it.second
                clientId = it.first.id
                showAddressList(it.second)
                // Replays an edit that arrived before clientId was set.
                selectedAddress?.let { onEditResult(it) }
            }, this::handleError).addTo(disposables)
        } else {
            // Already subscribed, so the cached list is shown again without a new request.
            showAddressList(addresses)
        }
    }

    private fun showAddressList(list: List<Address>) {
        view?.showAddresses(list)
    }

    fun prepareNewAddress(useLocation: Boolean) {
        val address = Address(clientId, "")
        if(useLocation) {
            // Aquire a reference to the system Location Manager
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Fields are filled only when a last known address is found, and otherwise the editor
            // gets the blank address.
            locationManager.getLastKnownAddress(context)?.let {
                address.city = it.locality
                address.street = it.thoroughfare
                address.house = it.featureName
            }
        }
        view?.showAddressEditor(clientId, address)
    }

    fun onClickDeleteAddress(address: Address) {
        // The success callback does nothing, so the shown list changes only when the address
        // stream emits again.
        restaurantsInteractor.deleteAddress(address).observeOn(AndroidSchedulers.mainThread()).subscribe({}, this::handleError).addTo(disposables)
    }
}
