/*
 * Room access to itemSpecificities: streams filtered by item and active flag, a row-count stream,
 * a replacing bulk insert, and a per-item delete. Calling deleteByItemId before insert replaces
 * all of one item's rows.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity

@Dao
interface ItemSpecificityDao {
    @Query("SELECT * FROM itemSpecificities WHERE itemId = :itemId AND isActive = :isActive")
    fun observeActiveByItemId(itemId: String, isActive: Boolean = true): Flowable<List<ItemSpecificity>>

    /**
     * Room expands the vararg into the IN list, one bound parameter per id. isActive must be
     * passed by name, because it follows the vararg.
     */
    @Query("SELECT * FROM itemSpecificities WHERE itemId in (:itemIds) AND isActive = :isActive")
    fun observeActiveByItemIds(vararg itemIds: String, isActive: Boolean = true): Flowable<List<ItemSpecificity>>

    /**
     * Emits the total count again after every change to the table, active or not.
     */
    @Query("SELECT COUNT(*) FROM itemSpecificities")
    fun observeCount(): Flowable<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(itemSpecificities: List<ItemSpecificity>): List<Long>

    /**
     * Returns nothing and is a no-op when the item has no rows.
     */
    @Query("DELETE FROM itemSpecificities WHERE itemId = :itemId")
    fun deleteByItemId(itemId: String)

    companion object {

    }
}
