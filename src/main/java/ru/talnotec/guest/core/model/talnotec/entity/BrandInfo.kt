/*
 * Room row in brandInfos keyed by a caller-supplied id; the other columns default to empty strings
 * or zero.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "brandInfos")
data class BrandInfo(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "id")
    var id: Long,
    var name: String = "",
    var image: String = "",
    var restCount: Int = 0
)
