/*
 * Contract for favorite images: check one by id, toggle it, or list all.
 */
package com.prisanex.app.data.local.db.dao

import com.prisanex.app.domain.entity.ImageEntity

interface FavoriteDao {
    suspend fun isFavorite(id: String): Boolean
    suspend fun setFavorite(image: ImageEntity)
    suspend fun getFavorites(): List<ImageEntity>
}
