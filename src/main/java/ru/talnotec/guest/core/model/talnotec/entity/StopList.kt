/*
 * Room entity holding the remaining quantity of a product on the stop list.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Entity(tableName = "stopList")
data class StopList (
        @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "productId")
        @JsonProperty(value = "id")
        var productId: Long,
        var rest: BigDecimal = BigDecimal.ZERO,
        @ColumnInfo(name = "isActive") var isActive: Boolean = false
)
