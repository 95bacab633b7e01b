/*
 * Room data-access interface for stopList rows keyed by product id, offering an observable read
 * for chosen products, a full clear and a replacing bulk insert.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.StopList

@Dao
interface StopListDao {
    /**
     * A product appears in the result only if it has a stopList row whose active flag matches
     * isActive, which defaults to true.
     */
    @Query("SELECT * FROM stopList WHERE productId in (:productIds) AND isActive = :isActive")
    fun getStopList(vararg productIds: Long, isActive: Boolean = true): Flowable<List<StopList>>

    @Query("DELETE FROM stopList")
    fun deleteStopList(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStopList(stopList: List<StopList>): List<Long>

    companion object
}
