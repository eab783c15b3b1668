/*
 * Room database with three tables (image cache, favorites and category groups) that gives out one
 * Room DAO for each table.
 */
package com.prisanex.app.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.prisanex.app.data.local.db.model.CategoryGroupModel
import com.prisanex.app.data.local.db.model.FavoriteModel
import com.prisanex.app.data.local.db.model.ImageCacheModel
import com.prisanex.app.data.local.db.room_dao.CategoryGroupRoomDao
import com.prisanex.app.data.local.db.room_dao.FavoriteRoomDao
import com.prisanex.app.data.local.db.room_dao.ImageCacheRoomDao

/**
 * The schema is fixed at version 1 and is not exported, so changing any entity means raising this
 * version.
 */
@Database(entities = [ImageCacheModel::class, FavoriteModel::class, CategoryGroupModel::class], version = 1, exportSchema = false)
abstract class AppDB : RoomDatabase() {

    /**
     * Returns the Room-level DAO for category groups.
     */
    abstract fun categoryDao(): CategoryGroupRoomDao
    abstract fun favoriteDao(): FavoriteRoomDao
    abstract fun imageCacheDao(): ImageCacheRoomDao

}
