/*
 * Room data-access interface for restaurantTables: a one-shot Single lookup by unique code, a full
 * clear, and a replacing bulk insert.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.talnotec.guest.core.model.talnotec.entity.Table

@Dao
interface TableDao {

    /**
     * A Single emits once and does not observe the table. Because of LIMIT 1, the list holds at
     * most one table and is empty when no active table has that code.
     */
    @Query("SELECT * FROM restaurantTables WHERE uniqueCode=:uniqueCode AND isActive = :isActive LIMIT 1")
    fun getTables(uniqueCode: String, isActive: Boolean = true): Single<List<Table>>

    @Query("DELETE FROM restaurantTables")
    fun deleteTables()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTables(tables: List<Table>): List<Long>

    companion object
}
