/*
 * Room data-access interface for specificities. It reads rows by common flag, group id or
 * specificity id, all filtered by the active flag, and counts rows, with a second counter that
 * always reports zero. Each read is a Flowable that re-emits after table changes. Inserts replace
 * rows by key, and deleteSpecificities clears the table and returns the number of rows removed.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.core.model.talnotec.entity.Specificity

@Dao
interface SpecificityDao {

    /**
     * With one Boolean bound, `IN (:isCommon)` behaves the same as an equality test.
     */
    @Query(
        "SELECT * FROM specificities WHERE isCommon in (:isCommon) AND isActive = :isActive"
    )
    fun getCommonSpecificities(isCommon: Boolean = true, isActive: Boolean = true): Flowable<List<Specificity>>

    /**
     * Counts rows that match the common flag and active flag and whose saleTarget is one of the
     * given targets, for example two targets covering three active common rows gives 3.
     */
    @Query(
        "SELECT COUNT(*) FROM specificities WHERE isCommon = :isCommon AND isActive = :isActive AND saleTarget IN (:saleTargets)"
    )
    fun countSpecificities(isCommon: Boolean = true, isActive: Boolean = true, saleTargets: Array<SaleTarget>): Flowable<Int>

    /**
     * `WHERE 0` is always false, so this emits 0, and emits 0 again after each table change.
     */
    @Query("SELECT COUNT(*) FROM specificities WHERE 0")
    fun countNoSpecificities(): Flowable<Int>

    /**
     * Both vararg methods return active rows by default; isActive can be set only as a named
     * argument after the ids.
     */
    @Query("SELECT * FROM specificities WHERE groupId in (:groupId) AND isActive = :isActive")
    fun getSpecificitiesInGroup(vararg groupId: Long, isActive: Boolean = true): Flowable<List<Specificity>>

    @Query("SELECT * FROM specificities WHERE id in(:specIds) AND isActive = :isActive")
    fun getSpecificitiesByIds(vararg specIds: Long, isActive: Boolean = true): Flowable<List<Specificity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSpecificities(specificities: List<Specificity>): List<Long>

    @Query("DELETE FROM specificities")
    fun deleteSpecificities(): Int

    companion object
}
