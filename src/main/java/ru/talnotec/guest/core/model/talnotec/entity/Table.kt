package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *  Класс описания ресторанного стола.
 *
 */
@Entity(tableName = "restaurantTables")
data class Table constructor(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long,
    var code: String = "",
    @ColumnInfo(name = "uniqueCode") var uniqueCode: String = "",
    var name: String = "",
    var isGroup: Boolean = false,
    @ColumnInfo(name = "groupId") var groupId: Long? = null,
    @ColumnInfo(name = "isActive") var isActive: Boolean = false
)
