/*
 * Caches image lists in Room by key and converts between Room models and domain images in both
 * directions.
 */
package com.prisanex.app.data.local.db.dao

import com.prisanex.app.data.local.db.room_dao.ImageCacheRoomDao
import com.prisanex.app.domain.entity.ImageEntity

class ImageCacheDaoImpl(private val imageCacheRoomDao: ImageCacheRoomDao) : ImageCacheDao {
    override suspend fun getCacheImage(key: String): List<ImageEntity> {
        val cacheImages = imageCacheRoomDao.get(key)
        return cacheImages.map { it.toEntity() }
    }

    override suspend fun saveCacheImage(key: String, images: List<ImageEntity>) {
        // Clearing first makes a save replace rather than append: saving [A,B] and then [C] under
        // one key leaves only C.
        imageCacheRoomDao.clear(key)
        val upsertModels = images.map { it.toRoomCacheModel(key) }
        imageCacheRoomDao.insert(upsertModels)
    }
}
