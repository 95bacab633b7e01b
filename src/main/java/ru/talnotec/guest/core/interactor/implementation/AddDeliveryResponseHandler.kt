/*
 * Handles the server reply to a delivery order: an error reply fails the chain, otherwise the
 * order total is logged and a Single yielding the PaymentProcess is chosen.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.Single
import io.reactivex.functions.Function
import java.math.BigDecimal
import ru.talnotec.guest.core.exception.SendOrderItemsException
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryResponse
import ru.talnotec.guest.core.model.talnotec.api.OrderData
import ru.talnotec.guest.core.model.talnotec.api.isFail

internal class AddDeliveryResponseHandler(
    val request: DeliveryOrderRequest,
    val orderData: OrderData,
) : Function<AddDeliveryResponse, Single<PaymentProcess>> {
    override fun apply(t: AddDeliveryResponse): Single<PaymentProcess> {
        // An error reply throws here, so nothing is logged and no follow-up request is made.
        if (t.isFail()) {
            throw SendOrderItemsException(t.resultInfo)
        }

        // The logged sum adds price times count over all items, e.g. 100 x 2 plus 50 x 1 gives
        // 250.
        request.impl.dispatcher.logOrder(
            true,
            orderData.items.fold(BigDecimal.ZERO) { acc, x ->
                acc + (x.price * x.count)
            },
            orderData.items.size,
            request.order.id
        )
        // Оплата картой запускается, если сервер вернул адрес формы
        val process = PaymentProcess(!t.formUrl.isNullOrBlank(), t.formUrl.orEmpty())

        // For an order the server already has, its copy is fetched and given to
        // DeliveryOrderAlreadyExistsHandler, which stores it and raises an error.
        val result = if (t.alreadyExists) {
            request.impl.talnotecApi.guestApi.getOrderInfo(
                request.impl.prefs.connection.restaurantKey,
                request.impl.prefs.device.deviceId,
                request.orderId
            ).doOnSuccess(DeliveryOrderAlreadyExistsHandler(request)).map(ProcessForResponse(process))
        } else {
            // Drafts and calculations emit the process at once; otherwise the order is confirmed
            // first.
            if (request.useDraftVersion || request.isCalculation) {
                Single.just(process)
            } else {
                request.impl.confirmDeliveryOrder().map(ProcessForItems(process))
            }

        }
        return result
    }
}
