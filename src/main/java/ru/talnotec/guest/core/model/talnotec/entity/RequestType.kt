/*
 * Room entity for the requestTypes table; parentId, null by default, links an entry to a parent,
 * and isGroup flags group entries.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "requestTypes")
data class RequestType(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long,
    var name: String = "",
    var parentId: Int? = null,
    var isGroup: Boolean = false,
    var isActive: Boolean = true,
)
