/*
 * Declares the preference groups the app reads and writes: connection settings, device identity,
 * session state and a UI group. The top-level contract exposes three of them as properties.
 * Connection, Session and Ui also extend ObservablePreferences, so callers can subscribe by key to
 * an RxJava Flowable of Long values; Device has no observe. Session's companion object holds the
 * string keys that SessionPrefs stores each persisted value under.
 */
package ru.talnotec.guest.core.storage.preference

import io.reactivex.Flowable

import java.math.BigDecimal
import java.util.Locale

import ru.talnotec.guest.core.model.talnotec.api.DeviceType
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType

interface PrefsContract {
    val session: Session
    val device: Device
    val connection: Connection

    /**
     * Server addresses (REST base URL, socket host and port), the restaurant key and client id in
     * use, and the link state; serverTime and isStub are read-only here.
     */
    interface Connection : ObservablePreferences {

        var socketServerPort: Int
        var isOnline: Boolean

        val serverTime: Long
        var lastSyncTime: Long

        val isStub: Boolean

        var baseUrl: String

        var socketServerUrl: String

        var clientId: Long
        var restaurantKey: Long

        /**
         * observeKey and observeValue both forward to observe with the same key, so they return
         * the same kind of stream.
         */
        fun observeKey(key: String): Flowable<Long> = observe(key)

        fun observeValue(key: String): Flowable<Long> = observe(key)

        companion object
    }

    /**
     * Holds session state for the current restaurant and order: delivery and payment options,
     * feature flags and share texts. isOrderSendingBlocked and isPositiveTotalRequired are
     * read-only, and orderId and restaurantId have no key constant below.
     */
    interface Session : ObservablePreferences {
        var orderId: Long
        var orderMode: OrderMode
        var restaurantId: Long
        var deliveryMinSum: BigDecimal
        var deliveryTypes: List<DeliveryType>
        var paymentTypes: List<PaymentType>
        var isNonDeliveryMerchantAvailable: Boolean
        var isEmailRecoveryAvailable: Boolean
        var isHideQrButtonInEmptyOrder: Boolean
        var isDiscountCalcEnabled: Boolean
        var isUserDataRequired: Boolean
        var isOnlinePaymentAllowed: Boolean
        var isAuthorized: Boolean
        var isOrderActive: Boolean
        val isOrderSendingBlocked: Boolean
        val isPositiveTotalRequired: Boolean
        var shareLandingUrl: String
        var shareDescription: String
        var shareImageUrl: String
        var isBookingSupported: Boolean
        var isTablesQrDisableCamera: Boolean

        /**
         * Each string is the storage key for one Session value. Changing a string makes values
         * stored under the old key unreachable, and two properties sharing a string would
         * overwrite each other.
         */
        companion object {
            val ORDER_MODE = "ORDER_MODE"
            val DELIVERY_MIN_SUM = "DELIVERY_MIN_SUM"
            val DELIVERY_TYPES = "DELIVERY_TYPES"
            val PAYMENT_TYPES = "PAYMENT_TYPES"
            val NON_DELIVERY_MERCHANT_AVAILABLE = "NON_DELIVERY_MERCHANT_AVAILABLE"
            val EMAIL_RECOVERY_AVAILABLE = "EMAIL_RECOVERY_AVAILABLE"
            val HIDE_QR_BUTTON_IN_EMPTY_ORDER = "HIDE_QR_BUTTON_IN_EMPTY_ORDER"
            val DISCOUNT_CALC_ENABLED = "DISCOUNT_CALC_ENABLED"
            val USER_DATA_REQUIRED = "USER_DATA_REQUIRED"
            /**
             * MERCHANT_AVAILABLE is the key behind isOnlinePaymentAllowed; no property of that
             * name exists.
             */
            val MERCHANT_AVAILABLE = "MERCHANT_AVAILABLE"
            val SHARE_LANDING_URL = "SHARE_LANDING_URL"
            val SHARE_DESCRIPTION = "SHARE_DESCRIPTION"
            val SHARE_IMAGE_URL = "SHARE_IMAGE_URL"
            val IS_BOOKING_SUPPORTED = "IS_BOOKING_SUPPORTED"
            val TABLES_QR_DISABLE_CAMERA = "TABLES_QR_DISABLE_CAMERA"
            val IS_AUTHORIZED = "IS_AUTHORIZED"
            val ORDER_ACTIVE = "ORDER_ACTIVE"
            val ORDER_SENDING_BLOCKED = "ORDER_SENDING_BLOCKED"
            val POSITIVE_TOTAL_REQUIRED = "POSITIVE_TOTAL_REQUIRED"
        }
    }

    /**
     * Device and app identity; only pushToken is writable, and this group offers no observe.
     */
    interface Device {
        val model: String
        val osVersion: String
        val manufacturer: String
        val appVersion: String
        val appBuild: String
        val platform: String
        var pushToken: String
        val installId: String
        val deviceType: DeviceType

        val deviceId: String

        val locale: Locale

        companion object
    }

    /**
     * Implementations map a key to a Flowable of Long values; the contract itself says nothing
     * about what those values mean.
     */
    interface ObservablePreferences {
        fun observe(key: String): Flowable<Long>
    }

    interface Ui : ObservablePreferences {
        companion object
    }
}
