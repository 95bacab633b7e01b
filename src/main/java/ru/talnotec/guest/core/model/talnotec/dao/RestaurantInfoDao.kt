/*
 * Room data-access interface for restaurantInfos, offering an observable read of all rows, a
 * lookup by restaurant key and host, a replacing bulk insert and a delete that returns its count.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

@Dao
interface RestaurantInfoDao {
    @Query("SELECT * FROM restaurantInfos")
    fun getRestaurantInfos(): Flowable<List<RestaurantInfo>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRestaurantInfos(info: List<RestaurantInfo>): List<Long>

    @Query("DELETE FROM restaurantInfos")
    fun deleteRestaurantInfos(): Int

    /**
     * Both the key and the host must match. restaurantKey is a Long here, whereas OrderDao takes a
     * String restaurantKey.
     */
    @Query("select * from restaurantInfos where restaurantKey = :restaurantKey AND host = :host")
    fun getRestaurantInfosByKeyAndHost(restaurantKey: Long, host: String): Flowable<List<RestaurantInfo>>

    companion object
}
