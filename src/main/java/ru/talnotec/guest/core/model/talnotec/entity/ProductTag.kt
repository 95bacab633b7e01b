/*
 * Room entity for the tags table; with autoGenerate, an id of 0 lets Room assign one on insert.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tags")
data class ProductTag(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long,
    var name: String = "",
    var isActive: Boolean = true,
    var icon: String = ""
)
