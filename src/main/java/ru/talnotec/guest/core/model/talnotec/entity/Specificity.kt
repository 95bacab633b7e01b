/*
 * Room entity for a specificity that is either a group or a member pointing to its group through
 * groupId, with indexed flags for filtering.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Entity(tableName = "specificities")
data class Specificity (
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
     var id: Long,
     var code: String = "",
     var name: String = "",
     @ColumnInfo(name = "isGroup", index = true) var isGroup: Boolean = true,
     var isOneInGroup: Boolean = true,
     @ColumnInfo(name = "groupId", index = true) var groupId: Long? = null,
     var gravity: Int = 0,
     @ColumnInfo(name = "price") var price: BigDecimal = BigDecimal.ZERO,
     @JsonProperty("saleType") var saleTarget: SaleTarget = SaleTarget.RESTAURANT_AND_DELIVERY,
     var isRepeat: Boolean = true,
     @ColumnInfo(name = "isCommon", index = true) var isCommon: Boolean = true,
     @ColumnInfo(name = "isActive", index = true) var isActive: Boolean = true
)
