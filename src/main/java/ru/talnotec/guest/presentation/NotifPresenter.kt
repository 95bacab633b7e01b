/*
 * Manages an in-app reminder about a cart with unsent items. The constructor subscribes to the
 * order total and keeps a flag that is true while any unsent items exist.
 * sendPendingOrderNotification reads that flag and, if set, replaces the earlier reminder under a
 * fixed id. cancelNotification removes it under the same id.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.util.randomUuid

class NotifPresenter(
    private val context: Context,
    private val dispatcher: Dispatcher,
    private val prefsConnection: PrefsContract.Connection,
    ordersInteractor: OrdersInteractor,
    private val messageMonitor: MessageMonitor
) {

    companion object {
        /**
         * A fixed id lets each new reminder replace the previous one and lets cancelNotification
         * find it.
         */
        private const val ID_PENDING_ORDER = 100
    }

    private var hasUnsentOrders = false

    /**
     * hasUnsentOrders follows the cart's total; it stays false until the first total arrives.
     */
    init {
        ordersInteractor.observeOrderTotal()
            .map { total -> total.unsentItemsCount > 0 }
            .subscribe(
                { hasPending -> hasUnsentOrders = hasPending },
                { dispatcher.logError(it) }
            )
    }

    fun cancelNotification() {
        messageMonitor.removeMessage(ID_PENDING_ORDER)
    }

    fun sendPendingOrderNotification() {
        if (hasUnsentOrders) {
            // The earlier reminder is removed before the new one is shown under the same id.
            messageMonitor.removeMessage(ID_PENDING_ORDER)

            // Built with a fresh random id, empty body text and 0L as the sixth argument; the base
            // URL and restaurant key are read from preferences at send time.
            val message = InAppMessage(
                randomUuid(),
                context.getString(R.string.notification_title_pending_order),
                "",
                MessageType.PENDING_ORDER,
                prefsConnection.baseUrl,
                0L,
                prefsConnection.restaurantKey
            )

            messageMonitor.showMessage(ID_PENDING_ORDER, message, 300000L)
        }
    }
}
