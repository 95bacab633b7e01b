/*
 * Room data-access interface for recommendations, keyed by product id. Callers can observe active
 * rows for a set of products, bulk-insert with replacement, or clear the whole table.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.Recommendation

@Dao
interface RecommendationDao {

    /**
     * Because productId is a vararg placed before isActive, a Kotlin caller can set isActive only
     * by name, for example getRecommendations(1, 2, isActive = false).
     */
    @Query("SELECT * FROM recommendations WHERE productId in (:productId) AND isActive = :isActive")
    fun getRecommendations(vararg productId: Long, isActive: Boolean = true): Flowable<List<Recommendation>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecommendations(recommendations: List<Recommendation>): List<Long>

    @Query("DELETE FROM recommendations")
    fun deleteRecommendations()

    companion object
}
