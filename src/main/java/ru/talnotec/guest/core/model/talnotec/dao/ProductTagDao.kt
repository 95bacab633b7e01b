/*
 * Room data-access interface for the tags table: callers can clear all tags, bulk-insert with
 * replace-on-conflict, and observe the full table as a Flowable.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag

@Dao
interface ProductTagDao {

    /**
     * Deletes every tag row and returns the count removed.
     */
    @Query("DELETE FROM tags")
    fun deleteProductTags(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProductTags(product: List<ProductTag>): List<Long>

    @Query("SELECT * FROM tags")
    fun getProductTags(): Flowable<List<ProductTag>>

    companion object
}
