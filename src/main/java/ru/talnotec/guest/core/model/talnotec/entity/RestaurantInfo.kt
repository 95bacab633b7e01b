/*
 * RestaurantInfo holds per-host connection and client data for a restaurant, stored in Room as
 * "restaurantInfos" and read from JSON, where the "image" key fills imageUrl.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The key pairs restaurantKey with host, so one restaurant may have one row per host; id is not
 * part of the key.
 */
@Entity(
    tableName = "restaurantInfos",
    primaryKeys = ["restaurantKey", "host"]
)
/**
 * Unlike Restaurant, latitude and longitude are kept as strings, and restaurantKey is the only
 * parameter without a default.
 */
data class RestaurantInfo(

    var id: Long = 0L,

    @ColumnInfo(name = "restaurantKey")
    var restaurantKey: Long,

    var name: String = "",

    var latitude: String = "",

    var longitude: String = "",

    @ColumnInfo(name = "image")
    @JsonProperty("image")
    var imageUrl: String = "",

    var address: String = "",

    var phone: String = "",

    @ColumnInfo(name = "host")
    var host: String = "",

    var socketHost: String = "",

    var socketPort: Int = 0,

    var brandId: Long = 0,

    var newsIds: List<Int> = emptyList(),

    // Бонусы.
    var bonuses: Int = 0,

    @ColumnInfo(name = "clientId")
    var clientId: Int = 0
)
