/*
 * Room entity listing a supported language; Room assigns the id on insert when it is zero.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "supportLangs")
data class SupportLang (
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Long,
    var name: String = "",
    var isActive: Boolean = true
)
