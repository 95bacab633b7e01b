/*
 * Result of getOrderInfo: the order itself alongside its items and specificities, delivered as
 * separate lists.
 */
package ru.talnotec.guest.core.model.talnotec.api

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

class OrderResponse(val order: Order,
                    val orderItems: List<OrderItem>,
                    val orderSpecificities: List<ItemSpecificity>)
