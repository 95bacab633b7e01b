/*
 * Room access to cached calculated orders, looked up by orderId and written with
 * replace-on-conflict.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

import ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder

@Dao
interface CalculatedOrderDao {

    @Query("DELETE FROM calculatedOrders")
    fun deleteAll(): Int

    /**
     * tableName can appear in the annotation because it is a const val. The delete query spells
     * the same name literally, so both must change together. Room emits nothing until a matching
     * row exists.
     */
    @Query("SELECT * FROM ${tableName} WHERE orderId = :orderId")
    fun getCalculatedOrder(orderId: String): Flowable<CalculatedOrder>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(calculatedOrders: List<CalculatedOrder>)

    companion object {
        const val tableName = "calculatedOrders"
    }
}
