/*
 * Stores the server's version of an order locally, then signals failure to the caller instead of
 * succeeding.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Consumer
import ru.talnotec.guest.core.R
import ru.talnotec.guest.core.exception.SendOrderItemsException
import ru.talnotec.guest.core.model.talnotec.api.OrderResponse

/**
 * Заказ уже существует: сохраняет полученные с сервера заказ,
 * его позиции и спецификации и прерывает отправку с предупреждением.
 */
internal class DeliveryOrderAlreadyExistsHandler(private val request: DeliveryOrderRequest) :
    Consumer<OrderResponse> {
    override fun accept(t: OrderResponse) {
        // Local items for this order id are removed first, so the server's items do not sit
        // alongside old ones.
        request.impl.deleteOrderItems(request.orderId)
        request.impl.database.orderDao().insert(t.order)
        request.impl.database.orderItemDao().insert(t.orderItems)
        request.impl.database.itemSpecificityDao().insert(t.orderSpecificities)

        val msg = request.impl.context.getString(R.string.actual_order_warning)

        // Thrown from doOnSuccess, this turns the success into an error for subscribers after the
        // data is already stored.
        throw SendOrderItemsException(msg)
    }
}
