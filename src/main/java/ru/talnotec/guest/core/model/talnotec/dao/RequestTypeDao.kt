/*
 * Room data-access interface for requestTypes, offering a Flowable read filtered by the active
 * flag, a replacing bulk insert and a full-table delete.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.RequestType

@Dao
interface RequestTypeDao {
    /**
     * isActive has no default value here, so callers must pass true or false on every call.
     */
    @Query("SELECT * FROM requestTypes WHERE isActive = :isActive")
    fun getRequestTypes(isActive: Boolean): Flowable<List<RequestType>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRequestTypes(requestTypes: List<RequestType>): List<Long>

    @Query("DELETE FROM requestTypes")
    fun deleteRequestTypes()

    companion object
}
