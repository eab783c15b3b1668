/*
 * Room DAO for favorite rows: add, remove, list all, and look up by image entity id.
 */
package com.prisanex.app.data.local.db.room_dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prisanex.app.data.local.db.model.FavoriteModel

@Dao
interface FavoriteRoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model: FavoriteModel)

    @Delete
    suspend fun delete(model: FavoriteModel)

    @Query("SELECT * FROM favorite")
    suspend fun get(): List<FavoriteModel>

    /**
     * Returns null when the image is not a favorite.
     */
    @Query("SELECT * FROM favorite WHERE entity_id = :id")
    suspend fun find(id: String): FavoriteModel?
}
