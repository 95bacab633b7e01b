/*
 * Describes one line of an order, both as a Room row in the orderItems table and as a Jackson JSON
 * object. Fields marked WRITE_ONLY are read from JSON but left out when JSON is written, so
 * orderId, course, date, guestCode, status and isActive are only ever received. The product id
 * goes by the JSON name menuId.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Indexed columns are orderId, productId, guestCode and status. A new item defaults to VIRTUAL
 * status, zero amounts and isActive true.
 */
@Entity(tableName = "orderItems")
data class OrderItem(@PrimaryKey @ColumnInfo(name = "id") var id: String,
                     @ColumnInfo(name = "orderId", index = true) @JsonProperty(access = JsonProperty.Access.WRITE_ONLY) var orderId: String = "",
                     @ColumnInfo(name = "productId", index = true) @JsonProperty("menuId") var productId: Long = 0,
                     var sort: Long = 0,
                     @JsonProperty(access = JsonProperty.Access.WRITE_ONLY) var course: Int = 0,
                     var price: BigDecimal = BigDecimal.ZERO,
                     var count: BigDecimal = BigDecimal.ZERO,
                     var total: BigDecimal = BigDecimal.ZERO,
                     @JsonProperty(access = JsonProperty.Access.WRITE_ONLY) var date: Long = 0,
                     @ColumnInfo(name = "guestCode", index = true) @JsonProperty(access = JsonProperty.Access.WRITE_ONLY) var guestCode: Int = 0,
                     @ColumnInfo(name = "status", index = true) @JsonProperty(access = JsonProperty.Access.WRITE_ONLY) var status: OrderItemStatus = OrderItemStatus.VIRTUAL,
                     @ColumnInfo(name = "comment") var comment: String = "",
                     @ColumnInfo(name = "reason") var reason: String = "",
                     @ColumnInfo(name = "isActive") @JsonProperty(access = JsonProperty.Access.WRITE_ONLY) var isActive: Boolean = true)
