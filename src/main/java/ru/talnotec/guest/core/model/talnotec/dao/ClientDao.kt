/*
 * Declared as an abstract class, so that a concrete upsert can combine the Room-generated update
 * and insert.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Flowable

import ru.talnotec.guest.core.model.talnotec.entity.Client

@Dao
abstract class ClientDao {

    /**
     * Removes every client whose id differs from clientId, leaving at most one row, and returns
     * the number deleted.
     */
    @Query("DELETE FROM clients WHERE id != :clientId")
    abstract fun deleteAllExcept(clientId: Long): Int

    /**
     * update changes the row if its key exists. insert then either adds the row or, under IGNORE,
     * returns -1. For example, an existing client returns -1 after being updated, and a new client
     * returns its rowId.
     */
    fun upsert(client: Client): Long {
        update(client)
        return insert(client)
    }

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun update(client: Client): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(client: Client): Long

    @Query("SELECT * FROM clients")
    abstract fun observeAll(): Flowable<List<Client>>

    companion object
}
