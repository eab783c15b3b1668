/*
 * Registers Koin singletons for local storage: a preference helper with a config wrapper on top,
 * and one Room database whose DAOs are wrapped in app-level DAO classes. Since createdAtStart is
 * false, each object is built on its first lookup, and get pulls in its dependencies then.
 */
package com.prisanex.app.share.di

import androidx.room.Room
import com.prisanex.app.WallpaperAppConst
import com.prisanex.app.data.local.db.AppDB
import com.prisanex.app.data.local.db.dao.CategoryDao
import com.prisanex.app.data.local.db.dao.CategoryDaoImpl
import com.prisanex.app.data.local.db.dao.FavoriteDao
import com.prisanex.app.data.local.db.dao.FavoriteDaoImpl
import com.prisanex.app.data.local.db.dao.ImageCacheDao
import com.prisanex.app.data.local.db.dao.ImageCacheDaoImpl
import com.prisanex.app.data.local.pref.ConfigPref
import com.prisanex.app.data.local.pref.ConfigPrefImpl
import com.prisanex.app.share.helper.PrefHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val storageModules = module(createdAtStart = false) {
    single<PrefHelper> { PrefHelper(context = androidContext(), WallpaperAppConst.PREF_NAME) }
    single<ConfigPref> { ConfigPrefImpl(pref = get<PrefHelper>()) }
    single<AppDB> {
        // If a schema version change has no matching migration, Room drops and rebuilds the
        // tables, losing the stored favorites, image cache and categories.
        Room.databaseBuilder(androidApplication(), AppDB::class.java, WallpaperAppConst.DB_NAME)
            .fallbackToDestructiveMigration()
            .build()
    }
    // All three wrappers take their Room DAO from the same AppDB singleton, so they share one
    // database.
    single<FavoriteDao> { FavoriteDaoImpl(favoriteRoomDao = get<AppDB>().favoriteDao()) }
    single<ImageCacheDao> { ImageCacheDaoImpl(imageCacheRoomDao = get<AppDB>().imageCacheDao()) }
    single<CategoryDao> { CategoryDaoImpl(categoryRoomDao = get<AppDB>().categoryDao()) }
}
