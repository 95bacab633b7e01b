/*
 * Fetches the calculation for one draft of an order and shows it on the checkout view.
 * updateOrderInfo subscribes to the builder's stream, keeps only results for the requested draft
 * version, stores the latest one and shows it. Any error, including a timeout, goes to handleError
 * and closes checkout; binding a view does nothing by itself.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder
import ru.talnotec.guest.presentation.order.model.OrderCalculationPresentation
import ru.talnotec.guest.presentation.view.OrderCheckoutView
import ru.talnotec.util.addTo
import java.util.concurrent.TimeUnit

class OrderCheckoutPresenter(context: Context,
                             dispatcher: Dispatcher,
                             private val dataBuilder: OrderDataBuilder
): BasePresenter<OrderCheckoutView>(context, dispatcher) {

    /**
     * Holds a default calculation until a matching result arrives.
     */
    private var calculation = OrderCalculationPresentation()

    private fun showCalculationResult() {
        // Clearing disposables disposes this subscription and any others, so one call shows at
        // most one calculation.
        disposables.clear()
        view?.showCalculation(calculation)
    }

    private fun onError(e: Throwable) {
        handleError(e)
        view?.closeCheckout()
    }

    override fun onBindView(view: OrderCheckoutView) {
    }

    fun updateOrderInfo(orderId: String, draftVersion: Long) {
        dataBuilder.observeOrderCalculation(orderId)
            .timeout(15, TimeUnit.SECONDS)
            .delay(100, TimeUnit.MILLISECONDS)
            // only the calculation for the requested draft version is used
            .filter { it.draftVersion == draftVersion }
            .doOnNext { calculation = it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showCalculationResult() }, { onError(it) })
            .addTo(disposables)
    }
}
