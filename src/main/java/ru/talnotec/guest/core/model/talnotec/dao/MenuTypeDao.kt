/*
 * Room writes for menuTypes: a replacing bulk insert and a delete of all rows that returns the
 * count.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.talnotec.guest.core.model.talnotec.entity.MenuType

@Dao
interface MenuTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(menuTypes: List<MenuType>): List<Long>

    @Query("DELETE FROM menuTypes")
    fun deleteAll(): Int

    companion object
}
