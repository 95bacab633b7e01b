/*
 * Room entity pairing a product with one recommended for it; Jackson reads and writes the JSON
 * names menuItemId and recMenuItemId for productId and recProductId, while Room keeps the property
 * names as columns.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty

@Entity(tableName = "recommendations")
data class Recommendation(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "productId")
    @JsonProperty("menuItemId")
    var productId: Long = 0,
    @ColumnInfo(name = "recProductId")
    @JsonProperty("recMenuItemId")
    var recProductId: Long = 0,
    @ColumnInfo(name = "isActive")
    var isActive: Boolean = true,
)
