package com.prisanex.app.data.local.db.room_dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prisanex.app.data.local.db.model.ImageCacheModel

@Dao
interface ImageCacheRoomDao {

    /**
     * Ids are generated, so every row of a list is kept; REPLACE only meets a row given an existing id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(images: List<ImageCacheModel>)

    /**
     * Key is backquoted in the SQL because KEY is an SQL keyword.
     */
    @Query("SELECT * FROM image_cache WHERE `key` = :key")
    suspend fun get(key: String): List<ImageCacheModel>

    /**
     * Removes only the rows for this key, leaving other cached lists intact.
     */
    @Query("DELETE FROM image_cache WHERE `key` = :key")
    suspend fun clear(key: String)
}
