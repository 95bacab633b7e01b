/*
 * Persists one menu entry as a Room row in table "menu", with defaults on every column but id so a
 * row can be built from the id alone; Jackson reads the JSON field "saleType" into saleTarget.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Entity(tableName = "menu")
data class Product(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long,

    var code: String = "",
    var name: String = "",
    var sort: Int = 0,

    var isGroup: Boolean = false,

    @ColumnInfo(name = "groupId")
    var groupId: Long? = null,

    var description: String = "",
    var specGroupId: Long? = null,
    var gravityMin: Int = 0,
    var gravityMax: Int = 0,
    var unit: String = "",
    var isUnitsGroup: Boolean = false,
    var multiplicity: BigDecimal = BigDecimal.ZERO,
    var isInRoot: Boolean = false,
    var weight: String = "",
    var isSeparatePos: Boolean = false,
    var isRequestQuantity: Boolean = false,
    var price: BigDecimal = BigDecimal.ZERO,
    var imageUrl: String = "",
    var previewUrl: String = "",
    var tagIds: List<Long> = emptyList(),

    @ColumnInfo(index = true, name = "isActive")
    var isActive: Boolean = false,

    var isHidden: Boolean = false,

    @ColumnInfo(name = "saleTarget")
    @JsonProperty("saleType")
    var saleTarget: SaleTarget = SaleTarget.RESTAURANT_AND_DELIVERY,

    @ColumnInfo(name = "isDeliveryItem")
    var isDeliveryItem: Boolean = false,
    var priceFrom: BigDecimal = BigDecimal.ZERO,
    var priceTo: BigDecimal = BigDecimal.ZERO,
    var rating: BigDecimal = BigDecimal.ZERO
) {
    /**
     * Not a column, so it comes back null after every load; declared outside the constructor, it
     * is also left out of equals, hashCode and copy.
     */
    @Ignore
    var isFavorite: Favorite? = null
}
