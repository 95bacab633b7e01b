/*
 * Room access to the menu table of Product rows: queries by group, by id or by delivery flag, a
 * replacing bulk insert and a full delete.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable
import io.reactivex.Maybe

import ru.talnotec.guest.core.model.talnotec.entity.Product

@Dao
interface MenuDao {
    @Query("DELETE FROM menu")
    fun deleteAll(): Int

    /**
     * AND binds tighter than OR. When groupId is null, only products with a null groupId match,
     * because groupId = NULL is never true in SQL. When groupId is 5, only group 5 matches.
     */
    @Query("SELECT * FROM menu WHERE (:groupId IS NULL AND groupId IS NULL OR groupId = :groupId) AND isDeliveryItem = :isDeliveryItem")
    fun observeByGroup(groupId: Long?, isDeliveryItem: Boolean): Flowable<List<Product>>

    @Query("SELECT * FROM menu WHERE id in (:productIds)")
    fun observeByIds(vararg productIds: Long): Flowable<List<Product>>

    /**
     * Maybe completes empty when no product has this id, and emits once otherwise.
     */
    @Query("SELECT * FROM menu WHERE id = :id")
    fun getProduct(id: Long): Maybe<Product>

    /**
     * Unlike getProduct, this returns a list and keeps emitting. A missing product shows up as an
     * empty list rather than no emission.
     */
    @Query("SELECT * FROM menu WHERE id = :id")
    fun observeById(id: Long): Flowable<List<Product>>

    /**
     * With the defaults, this returns active delivery items only.
     */
    @Query("SELECT * FROM menu WHERE isDeliveryItem = :isDeliveryItem AND isActive = :isActive")
    fun getDeliveryPrices(isDeliveryItem: Boolean = true, isActive: Boolean = true): Flowable<List<Product>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(products: List<Product>): List<Long>

    @Query("SELECT * FROM menu")
    fun observeAll(): Flowable<List<Product>>

    companion object
}
