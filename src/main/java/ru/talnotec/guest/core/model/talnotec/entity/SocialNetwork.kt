/*
 * Room row for a restaurant's social link; the composite key allows one row per type per
 * restaurant.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity

@Entity(tableName = "socialNetwork", primaryKeys = ["restaurantKey", "type"])
class SocialNetwork (
    var restaurantKey: Long,
    val url: String = "",
    val icon: String = "",
    val type: String = ""
)
