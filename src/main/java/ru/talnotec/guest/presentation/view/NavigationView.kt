/*
 * Contract for the host screen that moves between sections and keeps the side panel in step. It
 * checks and shows order modes and shows the booking and loyalty entries. It opens reviews, sales,
 * URLs and notifications, and prompts for an account.
 */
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

interface NavigationView : View {
    fun navigateBack()

    fun navigateToProfile()

    /**
     * Skip replaces Cancel when skippable; a declined prompt hands back cancellationCode.
     */
    fun showAccountPrompt(messageResId: Int, skippable: Boolean, cancellationCode: Int)

    /**
     * Marks the given mode as the checked one. Whether its panel item shows at all is set
     * separately through setOrderModeVisible.
     */
    fun checkOrderMode(mode: OrderMode)

    /**
     * Shows or hides the side panel item of the order mode.
     */
    fun setOrderModeVisible(mode: OrderMode, visible: Boolean)

    fun setBookingVisible(booking: BookingInfo)

    fun navigateToAppReview(review: AppReview)

    /**
     * The review travels with a list of photo Uris, which may be empty.
     */
    fun navigateToReview(review: Review, photos: List<Uri>)

    /**
     * The sale target comes with the delivery types it may be ordered with.
     */
    fun navigateToSale(target: SaleTarget, allowedTypes: List<DeliveryType>)

    /**
     * The QR code string is passed together with the restaurant whose cards are shown.
     */
    fun showRestaurantCards(
        restaurant: Restaurant,
        qrCode: String
    )

    fun navigateToCreateProfile()

    fun showLoyaltyHeader()

    fun navigateToBooking()

    fun navigateToSettings()

    fun navigateToAboutRestaurant()

    fun openUrl(url: String)

    fun openNotification(notification: PushNotification)

    /**
     * Hands over the share parameters used when the user shares content.
     */
    fun setShareParams(params: ShareParams)
}
