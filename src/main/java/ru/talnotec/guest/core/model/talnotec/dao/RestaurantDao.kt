/*
 * Room data-access interface for restaurants that observes the whole table, clears it, or inserts
 * one restaurant, replacing any row with the same key.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant

@Dao
interface RestaurantDao {

    @Query("SELECT * FROM restaurants")
    fun getRestaurants(): Flowable<List<Restaurant>>

    @Query("DELETE FROM restaurants")
    fun deleteRestaurants()

    /**
     * Takes a single Restaurant and returns no row id, unlike the list inserts in the other DAOs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRestaurant(restaurants: Restaurant)

    companion object
}
