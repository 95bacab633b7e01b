/*
 * Persists the Session values through the load and save helpers of BasePrefs. Each property reads
 * or writes under its PrefsContract.Session key on every access, so nothing is cached in this
 * class. Enums are kept as their int codes and lists of enums as comma-separated code strings.
 * Strings fall back to empty when absent, and booleans default to false. orderId and restaurantId
 * are the exceptions: they are plain in-memory fields.
 */
package ru.talnotec.guest.core.storage.preference

import android.content.Context

import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.ORDER_MODE
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.DELIVERY_MIN_SUM
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.DELIVERY_TYPES
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.PAYMENT_TYPES
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.NON_DELIVERY_MERCHANT_AVAILABLE
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.EMAIL_RECOVERY_AVAILABLE
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.HIDE_QR_BUTTON_IN_EMPTY_ORDER
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.DISCOUNT_CALC_ENABLED
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.USER_DATA_REQUIRED
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.MERCHANT_AVAILABLE
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.SHARE_LANDING_URL
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.SHARE_DESCRIPTION
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.SHARE_IMAGE_URL
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.IS_BOOKING_SUPPORTED
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.TABLES_QR_DISABLE_CAMERA
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.IS_AUTHORIZED
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.ORDER_ACTIVE
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.ORDER_SENDING_BLOCKED
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.POSITIVE_TOTAL_REQUIRED

class SessionPrefs(context: Context) : BasePrefs(context), PrefsContract.Session {

    /**
     * Not persisted: this starts at 0 for every new SessionPrefs and is lost along with the
     * instance.
     */
    override var orderId: Long = 0

    /**
     * Stored as OrderMode.toInt() and read back through OrderMode.fromInt; when nothing is stored,
     * the RESTAURANT code is used as the default.
     */
    override var orderMode: OrderMode
        get() = OrderMode.fromInt(loadInt(ORDER_MODE, OrderMode.RESTAURANT.toInt()))
        set(value) = saveInt(ORDER_MODE, value.toInt())

    override var deliveryMinSum: BigDecimal
        get() = loadBigDecimal(DELIVERY_MIN_SUM, BigDecimal.ZERO)
        set(value) = saveBigDecimal(DELIVERY_MIN_SUM, value)

    /**
     * Saved as the types' int codes joined by commas, so codes 1 and 3 become "1,3". Reading
     * splits on commas and maps each piece through toInt and fromInt, dropping any piece where
     * either call throws, so "1,x,3" yields two types. The empty default splits into one empty
     * piece whose toInt fails, giving an empty list, and a null load also gives an empty list.
     */
    override var deliveryTypes: List<DeliveryType>
        get() = loadString(DELIVERY_TYPES, "")?.split(',')
                ?.mapNotNull { s -> try { DeliveryType.fromInt(s.toInt()) } catch (e: Exception) { null } }
                ?: emptyList()
        set(value) = saveString(DELIVERY_TYPES, value.joinToString(",") { it.toInt().toString() })

    /**
     * Uses the same comma-separated code format and parsing rules as deliveryTypes, with
     * PaymentType codes.
     */
    override var paymentTypes: List<PaymentType>
        get() = loadString(PAYMENT_TYPES, "")?.split(',')
                ?.mapNotNull { s -> try { PaymentType.fromInt(s.toInt()) } catch (e: Exception) { null } }
                ?: emptyList()
        set(value) = saveString(PAYMENT_TYPES, value.joinToString(",") { it.toInt().toString() })

    override var isNonDeliveryMerchantAvailable: Boolean
        get() = loadBoolean(NON_DELIVERY_MERCHANT_AVAILABLE, false)
        set(value) = saveBoolean(NON_DELIVERY_MERCHANT_AVAILABLE, value)

    override var isEmailRecoveryAvailable: Boolean
        get() = loadBoolean(EMAIL_RECOVERY_AVAILABLE, false)
        set(value) = saveBoolean(EMAIL_RECOVERY_AVAILABLE, value)

    override var isHideQrButtonInEmptyOrder: Boolean
        get() = loadBoolean(HIDE_QR_BUTTON_IN_EMPTY_ORDER, false)
        set(value) = saveBoolean(HIDE_QR_BUTTON_IN_EMPTY_ORDER, value)

    override var isDiscountCalcEnabled: Boolean
        get() = loadBoolean(DISCOUNT_CALC_ENABLED, false)
        set(value) = saveBoolean(DISCOUNT_CALC_ENABLED, value)

    override var isUserDataRequired: Boolean
        get() = loadBoolean(USER_DATA_REQUIRED, false)
        set(value) = saveBoolean(USER_DATA_REQUIRED, value)

    /**
     * Backed by the MERCHANT_AVAILABLE key, so the property name and key name differ; keep the key
     * string when renaming the property.
     */
    override var isOnlinePaymentAllowed: Boolean
        get() = loadBoolean(MERCHANT_AVAILABLE, false)
        set(value) = saveBoolean(MERCHANT_AVAILABLE, value)

    override var isAuthorized: Boolean
        get() = loadBoolean(IS_AUTHORIZED, false)
        set(value) = saveBoolean(IS_AUTHORIZED, value)

    override var isOrderActive: Boolean
        get() = loadBoolean(ORDER_ACTIVE, false)
        set(value) = saveBoolean(ORDER_ACTIVE, value)

    /**
     * There is no setter here, so this class only reads the stored flag, which is false when the
     * key holds nothing.
     */
    override val isOrderSendingBlocked: Boolean
        get() = loadBoolean(ORDER_SENDING_BLOCKED, false)

    /**
     * Read-only like isOrderSendingBlocked, with the same false default.
     */
    override val isPositiveTotalRequired: Boolean
        get() = loadBoolean(POSITIVE_TOTAL_REQUIRED, false)

    /**
     * The elvis fallback covers loadString returning null, so callers always get a non-null
     * string.
     */
    override var shareLandingUrl: String
        get() = loadString(SHARE_LANDING_URL, "") ?: ""
        set(value) = saveString(SHARE_LANDING_URL, value)

    override var shareDescription: String
        get() = loadString(SHARE_DESCRIPTION, "") ?: ""
        set(value) = saveString(SHARE_DESCRIPTION, value)

    override var shareImageUrl: String
        get() = loadString(SHARE_IMAGE_URL, "") ?: ""
        set(value) = saveString(SHARE_IMAGE_URL, value)

    override var isBookingSupported: Boolean
        get() = loadBoolean(IS_BOOKING_SUPPORTED, false)
        set(value) = saveBoolean(IS_BOOKING_SUPPORTED, value)

    override var isTablesQrDisableCamera: Boolean
        get() = loadBoolean(TABLES_QR_DISABLE_CAMERA, false)
        set(value) = saveBoolean(TABLES_QR_DISABLE_CAMERA, value)

    /**
     * Like orderId, this is an in-memory value that starts at 0 and is never written to storage by
     * this class.
     */
    override var restaurantId: Long = 0
}
