/*
 * Room access to in-app messages: a replacing insert and a stream of messages filtered by id and
 * active flag.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage

@Dao
interface InAppMessageDao {

    /**
     * isActive defaults to true, so Kotlin callers get only active messages unless they pass
     * false.
     */
    @Query("SELECT * FROM messages WHERE id = :id and isActive = :isActive")
    fun observeMessages(id: String, isActive: Boolean = true): Flowable<List<InAppMessage>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(inAppMessage: InAppMessage): Long

    companion object
}
