/*
 * Sends each analytics event to two services at once: a Crashlytics Answers event and a Firebase
 * Analytics event with matching fields. Caught errors go to Crashlytics. Every Firebase bundle
 * carries a debug flag taken from a compile-time constant, so all events from one build share the
 * same value. Money reaches Answers as BigDecimal but reaches Firebase as a truncated Int.
 */
package ru.talnotec.guest.analytics

import android.os.Bundle

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.AddToCartEvent
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.PurchaseEvent
import com.crashlytics.android.answers.RatingEvent
import com.crashlytics.android.answers.StartCheckoutEvent
import com.google.firebase.analytics.FirebaseAnalytics

import java.math.BigDecimal

import javax.inject.Inject

import ru.talnotec.guest.core.analytics.Dispatcher

class GuestDispatcher @Inject constructor(
        private val firebaseAnalytics: FirebaseAnalytics,
        private val answers: Answers
) : Dispatcher {

    companion object {
        /**
         * Set at compile time; changing it changes the debug field of every Firebase event this
         * class sends.
         */
        private const val DEBUG_MODE: Boolean = false
        private const val KEY_DEBUG = "debug"

        private const val KEY_COMMENT = "comment"

        private const val KEY_SUCCESS = "success"

        private const val KEY_IS_DELIVERY = "isDelivery"

        private const val KEY_PRICE = "price"
        private const val KEY_QUANTITY = "quantity"
        private const val KEY_ORDER_ID = "orderId"
        private const val KEY_ITEM_ID = "item_id"
        private const val KEY_ORDER_CODE = "orderCode"
    }

    override fun logPayment(rating: BigDecimal, comment: String) {
        answers.logRating(RatingEvent()
                .putCustomAttribute(KEY_COMMENT, comment)
                .putRating(rating.toInt()))

        firebaseAnalytics.logEvent("review", Bundle().apply {
            putBoolean(KEY_DEBUG, DEBUG_MODE)
            putString(KEY_COMMENT, comment)
        })
    }

    override fun setTracking(success: Boolean) {
        answers.logPurchase(PurchaseEvent()
                .putSuccess(success))

        // Only the success flag is sent; no amount or order data goes with this event.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, Bundle().apply {
            putBoolean(KEY_DEBUG, DEBUG_MODE)
            putBoolean(KEY_SUCCESS, success)
        })
    }

    override fun logOrderDetails(isDelivery: Boolean, price: BigDecimal, productId: String, orderId: String) {
        answers.logAddToCart(AddToCartEvent()
                .putCustomAttribute(KEY_ORDER_ID, orderId)
                .putCustomAttribute(KEY_IS_DELIVERY, isDelivery.toString())
                .putItemPrice(price)
                .putItemId(productId))

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
            putBoolean(KEY_DEBUG, DEBUG_MODE)
            putBoolean(KEY_IS_DELIVERY, isDelivery)
            putString(KEY_ORDER_ID, orderId)
            // BigDecimal.toInt keeps only the whole part, so 249.90 becomes 249; values beyond Int
            // range wrap to their low 32 bits.
            putInt(KEY_PRICE, price.toInt())
            putString(KEY_ITEM_ID, productId)

        })
    }

    override fun logOrder(isDelivery: Boolean, totalPrice: BigDecimal, itemCount: Int, orderCode: String) {
        answers.logStartCheckout(StartCheckoutEvent()
                .putCustomAttribute(KEY_ORDER_CODE, orderCode)
                .putCustomAttribute(KEY_IS_DELIVERY, isDelivery.toString())
                .putTotalPrice(totalPrice)
                .putItemCount(itemCount))

        // Custom event name, unlike the predefined Firebase constants used by the purchase and
        // cart events.
        firebaseAnalytics.logEvent("checkout_progress", Bundle().apply {
            putBoolean(KEY_DEBUG, DEBUG_MODE)
            putBoolean(KEY_IS_DELIVERY, isDelivery)
            putString(KEY_ORDER_CODE, orderCode)
            putInt(KEY_PRICE, totalPrice.toInt())
            putInt(KEY_QUANTITY, itemCount)
        })
    }

    override fun logError(e: Throwable) {
        Crashlytics.logException(e)
    }
}
