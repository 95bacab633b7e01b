/*
 * Room data-access interface for the socialNetwork table: an observable full read, a replacing
 * bulk insert that returns nothing, and a full delete.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork

@Dao
interface SocialNetworkDao {

    @Query("SELECT * FROM socialNetwork")
    fun getSocialNetworks(): Flowable<List<SocialNetwork>>

    /**
     * Rows that clash on primary key are replaced, and no row ids come back to the caller.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSocialNetworks(networks: List<SocialNetwork>)

    @Query("DELETE FROM socialNetwork")
    fun deleteSocialNetworks()

    companion object
}
