/*
 * Room access to the addresses table, always filtered by clientId. It offers one blocking read,
 * Flowable streams that emit again whenever the table changes, and inserts that replace existing
 * rows.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

import ru.talnotec.guest.core.model.talnotec.entity.Address

@Dao
interface AddressDao {

    /**
     * Runs synchronously on the calling thread and returns an empty list when the client has no
     * addresses.
     */
    @Query("SELECT * FROM addresses WHERE clientId=:clientId")
    fun getAddresses(clientId: Long): List<Address>

    @Query("SELECT * FROM addresses WHERE clientId=:clientId")
    fun observeAddresses(clientId: Long): Flowable<List<Address>>

    /**
     * "Latest" means the highest id. Because the element type is a non-null Address, Room emits
     * nothing while the client has no rows.
     */
    @Query("SELECT * FROM addresses WHERE clientId=:clientId ORDER BY id DESC LIMIT 1")
    fun observeLatestAddress(clientId: Long): Flowable<Address>

    /**
     * REPLACE deletes any row with the same primary key and then inserts, returning the new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(address: Address): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(addresses: List<Address>): LongArray

    @Delete
    fun delete(address: Address)

}
