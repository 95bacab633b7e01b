/*
 * Builds the About screen's data once, in the constructor, and shows it each time a view binds.
 * The feedback action sends mail to the developer address held in that data.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import ru.talnotec.guest.BuildConfig
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.model.AboutAppItem
import ru.talnotec.guest.presentation.view.AboutAppView

class AboutAppPresenter(context: Context
	, dispatcher: Dispatcher
	, restaurantsInteractor: RestaurantsInteractor)
	: BasePresenter<AboutAppView>(context, dispatcher) {

	private val appItem: AboutAppItem

	init {
		val appVersion = getFormattedString(R.string.title_app_version, BuildConfig.VERSION_NAME)
		// The brand name is read only here, so a later change in RestaurantsInteractor shows up
		// only in a newly created presenter.
		val brandName = restaurantsInteractor.getBrandName()
		// The store link uses the app's package id.
		val playMarketUrl = "https://play.google.com/store/apps/details?id=${context.packageName}"
		appItem = AboutAppItem(appVersion, "http://go.example", brandName, "https://play.google.com/store/apps/developer?id=ExampleStudio", playMarketUrl)
	}

	override fun onBindView(view: AboutAppView) {
		view.showAppInfo(appItem)
	}

	fun onFeedbackClick() {
		getView()?.sendFeedbackMail(appItem.developerMail)
	}

}
