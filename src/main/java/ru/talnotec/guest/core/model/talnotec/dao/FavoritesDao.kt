/*
 * Room access to favorites: a replacing insert, a delete, and Flowable queries that emit again
 * whenever the table changes.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

import ru.talnotec.guest.core.model.talnotec.entity.Favorite

@Dao
interface FavoritesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(favorite: Favorite): Long

    @Delete
    fun replaceFavorite(favorite: Favorite): Int

    @Query("SELECT * FROM favorites")
    fun observeAll(): Flowable<List<Favorite>>

    /**
     * Matches on both productId and restaurantKey. An empty list means the product is not a
     * favorite for that restaurant.
     */
    @Query("SELECT * FROM favorites WHERE productId = :productId AND restaurantKey = :restaurantKey")
    fun observeByProductAndClient(productId: Long, restaurantKey: Long): Flowable<List<Favorite>>

    companion object {

    }
}
