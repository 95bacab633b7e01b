/*
 * Turns the order, its items and the restaurant data into presentation models delivered as
 * reactive streams. Each public stream is built with combineLatest, so it emits nothing until
 * every source has emitted once and then re-emits whenever any source changes. Item lists go
 * through loadItemsRawData, which joins restaurant, products with tags, stop lists and named item
 * specificities into one RawItemsData. debounce and buildItemPresentations then map that data to
 * one presentation per order item. The class holds no mutable state of its own and uses the
 * Android context only for the fallback product name.
 */
package ru.talnotec.guest.presentation.adapter

import android.content.Context
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.presentation.R
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.order.RawItemsData
import ru.talnotec.guest.presentation.order.model.OrderCalculationPresentation
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import ru.talnotec.util.isPositive

class OrderDataBuilder(
    private val context: Context,
    private val restaurantsInteractor: RestaurantsInteractor,
    private val productsInteractor: ProductsInteractor,
    private val ordersInteractor: OrdersInteractor
) {

    /**
     * Debounce collapses bursts: if products, stop list and specificities all change within 100
     * ms, only the last combined RawItemsData is mapped, so the list is built once instead of
     * three times.
     */
    fun observeOrderItems(items: List<OrderItem>): Flowable<List<OrderItemPresentation>> =
        loadItemsRawData(items)
            .debounce(100, TimeUnit.MILLISECONDS)
            .map(::buildItemPresentations)

    /**
     * The amount to pay is products plus delivery, so 500 and 150 give 650. Payment in the
     * restaurant is allowed only for a PRE_CHECK order served in the restaurant that is not
     * prepaid, and any delivery status other than IN_RESTAURANT marks the order as a delivery.
     */
    fun observeOrder(): Flowable<OrderPresentation> =
        Flowable.combineLatest(
            restaurantsInteractor.observeRestaurant(),
            ordersInteractor.observeOrder(),
            ordersInteractor.observeOrderTotal(),
            ordersInteractor.observeHasUnsentItems(),
            { restaurant, order, total, hasUnsentItems ->
                OrderPresentation(
                    id = order.id,
                    orderCode = order.getCodeToShow(),
                    productsTotal = total.productsTotal,
                    deliveryTotal = total.deliveryTotal,
                    toPayAmount = total.productsTotal + total.deliveryTotal,
                    currency = restaurant.currency,
                    isConnectingRequired = ordersInteractor.isConnectionRequired(order, total),
                    isSendingRequired = hasUnsentItems,
                    isPaymentInRestaurantAllowed = order.status == OrderStatus.PRE_CHECK &&
                        order.deliveryStatus == DeliveryStatus.IN_RESTAURANT &&
                        !order.isPrepaid,
                    isDelivery = order.deliveryStatus != DeliveryStatus.IN_RESTAURANT,
                    draftVersion = order.draftVersion
                )
            }
        )

    /**
     * Pairs the calculated sum and draft version for the given order with the restaurant's
     * currency, so a new restaurant emission re-emits the last calculation.
     */
    fun observeOrderCalculation(orderId: String): Flowable<OrderCalculationPresentation> =
        Flowable.combineLatest(
            ordersInteractor.observeCalculatedOrder(orderId),
            restaurantsInteractor.observeRestaurant(),
            { calcOrder, restaurant ->
                OrderCalculationPresentation(
                    calcOrder.orderId,
                    calcOrder.draftVersion,
                    calcOrder.sum,
                    restaurant.currency
                )
            }
        )

    private fun loadItemsRawData(items: List<OrderItem>): Flowable<RawItemsData> {
        // Product ids are deduplicated, so two items of product 7 query product 7 only once, while
        // item ids are passed as they are.
        val productIds = items.map { it.productId }.distinct().toLongArray()
        val ids = items.map { it.id }.toTypedArray()
        return Flowable.combineLatest(
            restaurantsInteractor.observeRestaurant(),
            productsInteractor.observeProductsWithTags(*productIds),
            ordersInteractor.observeStopLists(*productIds),
            loadItemSpecifics(ids),
            { restaurant, products, stopList, specifications ->
                RawItemsData(
                    items,
                    restaurant,
                    products,
                    stopList,
                    specifications
                )
            }
        )
    }

    /**
     * Pairs each item specificity with its spec name and orders the result by its sort value.
     */
    private fun loadItemSpecifics(ids: Array<String>): Flowable<List<PresentationItemSpecificity>> {
        return ordersInteractor.observeItemSpecificities(*ids)
            .switchMap { itemSpecs ->
                val specIds = itemSpecs.map { it.specId }.distinct().toLongArray()
                // Every new emission of item specificities drops the previous name lookup and
                // starts a new one, because switchMap cancels the previous inner stream; a spec id
                // with no match gets an empty name.
                productsInteractor.observeSpecificitiesByIds(*specIds)
                    .map { specs ->
                        itemSpecs.map { itemSpec ->
                            PresentationItemSpecificity(
                                itemSpec,
                                specs.firstOrNull { it.id == itemSpec.specId }?.name ?: ""
                            )
                        }.sortedBy { it.sort }
                    }
            }
    }

    private fun buildItemPresentations(data: RawItemsData): List<OrderItemPresentation> {
        val restaurant = data.restaurant
        return data.orderItems
            .map { item ->
                val product = data.products.firstOrNull { it.id == item.productId }
                // Specificities are matched to the item by item id, so an item with none gets an
                // empty list.
                val specifications = data.specifs.filter { it.itemId == item.id }
                // A canceled item with a non-blank reason shows that reason in place of its
                // comment, and adding more needs an active product that the stop list still
                // allows.
                OrderItemPresentation(
                    item.id,
                    item.productId,
                    product?.name ?: context.getString(R.string.product_not_found, item.productId.toString()),
                    product?.previewUrl ?: "",
                    product?.let { productsInteractor.hasSpecificities(it) } ?: false,
                    item.count,
                    item.total,
                    item.sort,
                    item.status,
                    restaurant.currency,
                    comment = if (item.status == OrderItemStatus.CANCELED && item.reason.isNotBlank()) item.reason else item.comment,
                    isEditable = ordersInteractor.isItemValid(item),
                    specifs = specifications,
                    isAddEnabled = (product?.isActive ?: false) && isProductAvailable(data.stopList, item.productId)
                )
            }
    }

    // A product without a stop-list entry or without a known rest counts as available.
    fun isProductAvailable(stopList: List<StopList>, productId: Long): Boolean =
        stopList.firstOrNull { it.productId == productId }?.rest?.let { it.isPositive } ?: true
}
