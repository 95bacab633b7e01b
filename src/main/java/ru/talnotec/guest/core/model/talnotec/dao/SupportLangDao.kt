/*
 * Room data-access interface for supportLangs that only writes: it clears the table and then
 * bulk-inserts rows with replace-on-conflict, returning their row ids.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.talnotec.guest.core.model.talnotec.entity.SupportLang

@Dao
interface SupportLangDao {

    /**
     * Returns the number of language rows removed.
     */
    @Query("DELETE FROM supportLangs")
    fun deleteSupportLangs(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSupportLangs(supportLangs: List<SupportLang>): List<Long>

    companion object
}
