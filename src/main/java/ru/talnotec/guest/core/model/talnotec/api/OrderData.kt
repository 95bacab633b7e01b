/*
 * Bundles one order id with its item list and item specificity list.
 */
package ru.talnotec.guest.core.model.talnotec.api

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

class OrderData(val id: String, val items: List<OrderItem>, val specificities: List<ItemSpecificity>)
