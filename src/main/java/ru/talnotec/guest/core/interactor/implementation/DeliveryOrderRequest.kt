/*
 * Builds the delivery request body from stored connection settings, device id and the received
 * order data, sends it either as a price calculation or as a real order, and passes the reply to
 * AddDeliveryResponseHandler together with that order data.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryData
import ru.talnotec.guest.core.model.talnotec.api.DeliveryData
import ru.talnotec.guest.core.model.talnotec.api.OrderData
import ru.talnotec.guest.core.model.talnotec.entity.Order

internal class DeliveryOrderRequest(
    val impl: OrdersInteractorImpl,
    val data: DeliveryData,
    val useDraftVersion: Boolean,
    val isCalculation: Boolean,
    val isFlag: Boolean,
    val order: Order,
    val orderId: String
) :
    Function<OrderData, Single<PaymentProcess>> {
    override fun apply(t: OrderData): Single<PaymentProcess> {
        // isFlag is sent only when this is not a calculation; the draft version is sent only with
        // useDraftVersion, otherwise 0.
        val addData = AddDeliveryData(
            impl.prefs.connection.restaurantKey,
            impl.prefs.device.deviceId,
            t,
            data,
            useDraftVersion,
            (!isCalculation) && isFlag,
            isCalculation,
            if (useDraftVersion) {
                order.draftVersion
            } else {
                0L
            }
        )

        // A calculation goes to calculateOrder, anything else to addDelivery; both get the same
        // body.
        val result = if (isCalculation) {
            impl.talnotecApi.guestApi.calculateOrder(addData)
        } else {
            impl.talnotecApi.guestApi.addDelivery(addData)
        }

        return result.flatMap(
            AddDeliveryResponseHandler(
                this,
                t,
            )
        )
    }
}
