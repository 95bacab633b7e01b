/*
 * Room access to brandInfos. deleteAll followed by insertAll replaces the whole set, and
 * observeAll emits the full list again on each change.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo

@Dao
interface BrandInfoDao {

    @Query("SELECT * FROM brandInfos")
    fun observeAll(): Flowable<List<BrandInfo>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(brandInfos: List<BrandInfo>): List<Long>

    /**
     * Returns the number of rows removed, which is 0 on an empty table.
     */
    @Query("DELETE FROM brandInfos")
    fun deleteAll(): Int

    companion object
}
