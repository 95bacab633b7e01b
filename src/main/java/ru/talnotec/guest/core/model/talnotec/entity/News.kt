/*
 * Holds a news item that Room stores in table news, with text, media links, a date, and active and
 * shown flags.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one newsId to be stored once per restaurant key rather than once
 * overall.
 */
@Entity(tableName = "news",
    primaryKeys = ["newsId", "restKey"])
data class News(
    @ColumnInfo(name = "newsId")
    var id: Long,
    @ColumnInfo(name = "restKey")
    var restaurantKey: Long = 0,
    var title : String = "",
    var description : String = "",
    var url: String = "",
    var imageUrl: String = "",
    var previewUrl: String = "",
    var date: Long = 0,
    @ColumnInfo(name = "isActive")
    var isActive: Boolean = true,
    var videoUrl: String = "",
    @ColumnInfo(name = "shown")
    var shown: Boolean = false
) {
}
