/*
 * Order review with comment and required criteria; text fields default empty.
 */
package ru.talnotec.guest.core.model.talnotec.api

class OrderReview (
        val orderId: String = "",
        val comment: String = "",
        val criteria: OrderCriteria
)
