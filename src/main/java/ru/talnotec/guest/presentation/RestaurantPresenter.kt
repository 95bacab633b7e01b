/*
 * Shows a restaurant's details and social links by passing values from the interactor's streams to
 * the view. Each stream stores its latest value in a field before drawing it, so later binds can
 * redraw from the fields. Only binds where isDetached is true subscribe, and each subscription
 * goes into disposables. The phone and rating actions read the stored restaurant, the stored
 * registration flag and the session prefs.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.model.Restaurant
import ru.talnotec.guest.presentation.view.RestaurantView
import ru.talnotec.util.addTo

class RestaurantPresenter(context: Context, dispatcher: Dispatcher, private val restaurantsInteractor: RestaurantsInteractor, private val prefs: PrefsContract) : BasePresenter<RestaurantView>(context, dispatcher) {

    private var restaurant = Restaurant()
    private var socialNetworks = emptyList<SocialNetwork>()
    private var isRegistered = false

    override fun onBindView(view: RestaurantView) {
        // When isDetached is false, the cached fields are redrawn without subscribing again.
        if (isDetached) {
            restaurantsInteractor.observeRestaurant()
                    .doOnNext {
                        restaurant = Restaurant(it.name, it.address, it.description, it.latitude, it.longitude,
                                it.imageUrl, it.saleTarget)
                        // the phone field may hold two numbers separated by ',' or ';'
                        val phones = it.phone.split(",", ";")
                        // split always returns at least one element, so a blank phone gives "" for
                        // both numbers; "a;b,c" gives primary "a" and secondary "b", and "c" is
                        // dropped. Spaces after a separator are kept.
                        restaurant.primaryPhone = if (phones.lastIndex >= 0) phones[0] else ""
                        restaurant.secondaryPhone = if (phones.lastIndex >= 1) phones[1] else ""
                    }
                    .subscribe({ showRestaurant() }, ::handleError)
                    .addTo(disposables)
            restaurantsInteractor.observeSocialNetworks()
                    .doOnNext { socialNetworks = it }
                    .subscribe({ showSocialNetworks() }, ::handleError)
                    .addTo(disposables)
            // The flag is only stored for onEstimateClick and nothing is redrawn; until the stream
            // emits, it stays false.
            restaurantsInteractor.observeRegistered()
                    .subscribe({ isRegistered = it }, ::handleError)
                    .addTo(disposables)
        } else {
            // Before any emission these are an empty Restaurant() and an empty list.
            showRestaurant()
            showSocialNetworks()
        }
    }

    private fun showRestaurant() {
        view?.showRestaurant(restaurant)
    }

    private fun showSocialNetworks() {
        view?.showSocialNetworks(socialNetworks)
    }

    fun callPrimaryPhone() {
        view?.callPhone(restaurant.primaryPhone)
    }

    fun onEstimateClick() {
        // The rating screen opens when registered or when the session has no active order; only an
        // active order without registration asks for the account.
        if (isRegistered || !prefs.session.isOrderActive) {
            view?.showRestaurantRating()
        } else {
            view?.showAccountRequired()
        }
    }

    fun callSecondaryPhone() {
        view?.callPhone(restaurant.secondaryPhone)
    }

    fun onFillAccountClick() {
        view?.showCreateProfile()
    }

}
