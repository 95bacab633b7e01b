package ru.talnotec.guest.presentation.view

import android.net.Uri
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.core.model.talnotec.entity.ShareParams
import ru.talnotec.guest.presentation.model.AppReview
import ru.talnotec.guest.presentation.model.BookingInfo
import ru.talnotec.guest.presentation.model.PushNotification
import ru.talnotec.guest.presentation.model.Review

/**
 * Every screen change goes through here, so presenters never touch Android navigation directly.
 */
interface NavigationView : View {
    fun navigateBack()

    fun navigateHome()

    /**
     * fromStart and stackPosition choose where in the tab's back stack to land.
     */
    fun navigateToTab(tabId: Int, fromStart: Boolean, stackPosition: Int)

    fun navigateToOrder(mode: OrderMode)

    /**
     * Same as navigateToOrder, with one extra boolean passed to the order screen.
     */
    fun navigateToOrderWithFlag(mode: OrderMode, flag: Boolean)

    fun navigateToBooking(booking: BookingInfo)

    fun navigateToAppReview(review: AppReview)

    /**
     * Photos are passed as content Uris so the review screen can attach them.
     */
    fun navigateToReview(review: Review, photos: List<Uri>)

    /**
     * allowedTypes limits which delivery types the sale screen may offer.
     */
    fun navigateToSale(target: SaleTarget, allowedTypes: List<DeliveryType>)

    fun navigateToRestaurant(
        restaurant: Restaurant,
        source: String
    )

    fun navigateToCart()

    fun navigateToMenu()

    fun navigateToOrders()

    fun navigateToProfile()

    fun navigateToSettings()

    fun openUrl(url: String)

    fun openNotification(notification: PushNotification)

    fun shareContent(params: ShareParams)
}
