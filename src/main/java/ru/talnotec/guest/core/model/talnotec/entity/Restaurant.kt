/*
 * Restaurant describes one restaurant both as a row of the Room table "restaurants" and as a JSON
 * object read through Jackson, where the "image" and "saleType" keys fill imageUrl and saleTarget.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * restaurantKey is the only field without a default, so every caller must supply it; Room does not
 * generate it, so rows are identified by that externally supplied key.
 */
@Entity(tableName = "restaurants")
data class Restaurant(

    var name: String = "",

    var address: String = "",

    var description: String = "",

    var currency: String = "",

    var latitude: Double = 0.0,

    var longitude: Double = 0.0,

    @PrimaryKey(autoGenerate = false)
    var restaurantKey: Long,

    @JsonProperty("image")
    var imageUrl: String = "",

    @JsonProperty("saleType")
    var saleTarget: SaleTarget = SaleTarget.RESTAURANT_AND_DELIVERY,

    var phone: String = "",

    @ColumnInfo(name = "deliveryBeginTime")
    var deliveryBeginTime: Long = 0L,

    @ColumnInfo(name = "deliveryEndTime")
    var deliveryEndTime: Long = 0L
)
