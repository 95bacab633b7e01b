/*
 * Room access to news: a replacing bulk insert and Flowable streams of all news, of one item per
 * restaurant, or of items by active flag per restaurant.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

import ru.talnotec.guest.core.model.talnotec.entity.News

@Dao
interface NewsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(news: List<News>): List<Long>

    @Query("SELECT * FROM news")
    fun observeAll(): Flowable<List<News>>

    /**
     * LIMIT 1 picks one row if several match. Because the element type is a non-null News, Room
     * emits nothing while no row matches.
     */
    @Query("SELECT * FROM news WHERE newsId = :newsId AND restKey = :restKey LIMIT 1")
    fun observeByNewsId(newsId: Long, restKey: Long): Flowable<News>

    /**
     * isActive has no default here, so callers must pass it. false selects inactive news.
     */
    @Query("SELECT * FROM news WHERE isActive = :isActive AND restKey = :restKey ")
    fun observeActive(isActive: Boolean, restKey: Long): Flowable<List<News>>

    companion object
}
