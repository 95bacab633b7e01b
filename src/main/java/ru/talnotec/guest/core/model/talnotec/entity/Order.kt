/*
 * Stores orders in Room table orders and also maps them with Jackson, where isPrepaid uses the
 * JSON name isPrePayed and isStored is skipped by both.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

@Entity(tableName = "orders")
data class Order(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    var code: String = DEFAULT_CODE,
    var visualCode: String = DEFAULT_CODE, //показывается покупателю
    @ColumnInfo(name = "status", index = true)
    var status: OrderStatus = OrderStatus.UNPAYED,
    var comment: String = "",
    var date: Long = 0,
    @ColumnInfo(name = "restaurantKey")
    var restaurantKey: String = "",
    @ColumnInfo(name = "deliveryStatus", index = true)
    var deliveryStatus: DeliveryStatus = DeliveryStatus.IN_RESTAURANT,
    var draftVersion: Long = 0L
) {
    @JsonProperty("isPrePayed")
    var isPrepaid = false
    @ColumnInfo(name = "uniqueTableId")
    var uniqueTableId: Long = 0L

    /**
     * Room and Jackson both skip this field, so every new instance starts as true.
     */
    @Ignore
    @JsonIgnore
    var isStored = true

    /**
     * Returns visualCode unless it equals DEFAULT_CODE or is blank. For example, visualCode "0" or
     * " " gives code, while "A12" gives "A12".
     */
    fun getCodeToShow(): String {
        return if (visualCode != DEFAULT_CODE && visualCode.isNotBlank()) {
            visualCode
        } else code
    }

    companion object {
        const val DEFAULT_CODE = "0"
    }
}
