/*
 * Room DAO for category_group rows: bulk insert, read all, look up by name, and clear the table.
 */
package com.prisanex.app.data.local.db.room_dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prisanex.app.data.local.db.model.CategoryGroupModel

@Dao
interface CategoryGroupRoomDao {

    /**
     * REPLACE conflicts only on the primary key id. Rows built with id 0 get a new generated id,
     * so a name that is already stored is inserted again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(categories: List<CategoryGroupModel>)

    @Query("SELECT * FROM category_group")
    suspend fun get(): List<CategoryGroupModel>

    /**
     * Returns null when no row has this name.
     */
    @Query("SELECT * FROM category_group WHERE name = :name")
    suspend fun find(name: String): CategoryGroupModel?

    @Query("DELETE FROM category_group")
    suspend fun deletes()
}
