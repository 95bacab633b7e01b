/*
 * Room row in calculatedOrders holding a BigDecimal sum and draftVersion for one orderId, the
 * primary key. Room needs a type converter to store the BigDecimal column.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(tableName = "calculatedOrders")
data class CalculatedOrder(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "orderId")
    var orderId: String = "",

    @ColumnInfo(name = "draftVersion")
    var draftVersion: Long = 0,

    @ColumnInfo(name = "sum")
    var sum: BigDecimal = BigDecimal.ZERO
)
