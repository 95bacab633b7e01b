/*
 * Room table row that links an item to a specificity with a sort position, count, price and active
 * flag; each itemId and specId pair holds at most one row.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The composite key allows only one row per item and specificity pair, and the itemId index serves
 * queries that filter by item.
 */
@Entity(
    tableName = "itemSpecificities",
    primaryKeys = ["itemId", "specId"],
    indices = [Index(value = ["itemId"])]
)
/**
 * Jackson reads isActive from JSON input but leaves it out when writing JSON.
 */
data class ItemSpecificity(
    @ColumnInfo(name = "itemId") var itemId: String,
    @ColumnInfo(name = "specId") var specId: Long,
    var sort: Int = 0,
    var count: Int = 1,
    @ColumnInfo(name = "price") var price: BigDecimal = BigDecimal.ZERO,
    @ColumnInfo(name = "isActive") @JsonProperty(access = JsonProperty.Access.WRITE_ONLY) var isActive: Boolean = true
)
