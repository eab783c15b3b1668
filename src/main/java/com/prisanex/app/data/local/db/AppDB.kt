package com.prisanex.app.data.local.db

import androidx.room.RoomDatabase

import com.prisanex.app.data.local.db.room_dao.CategoryGroupRoomDao
import com.prisanex.app.data.local.db.room_dao.FavoriteRoomDao
import com.prisanex.app.data.local.db.room_dao.ImageCacheRoomDao

/**
 * Room generates the concrete class; each abstract accessor returns a generated DAO for one table
 * group.
 */
abstract class AppDB : RoomDatabase() {

    abstract fun categoryDao(): CategoryGroupRoomDao
    abstract fun favoriteDao(): FavoriteRoomDao
    abstract fun imageCacheDao(): ImageCacheRoomDao

}
