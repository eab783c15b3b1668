/*
 * Contract for storing and reading lists of images under a string key.
 */
package com.prisanex.app.data.local.db.dao

import com.prisanex.app.domain.entity.ImageEntity

interface ImageCacheDao {
    suspend fun saveCacheImage(key: String, images: List<ImageEntity>)
    suspend fun getCacheImage(key: String): List<ImageEntity>
}
