/*
 * Defines the Room table favorites, which links a productId to a restaurantKey. Both columns are
 * indexed, and a null id lets Room generate the key on insert.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class Favorite(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var id: Long?,

        @ColumnInfo(name = "productId", index = true)
        var productId: Long = 0,

        @ColumnInfo(name = "restaurantKey", index = true)
        var restaurantKey: Long = 0
)
