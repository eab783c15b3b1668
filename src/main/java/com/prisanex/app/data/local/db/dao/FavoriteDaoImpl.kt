/*
 * Keeps favorite images in Room and maps between domain images and Room models. setFavorite works
 * as a toggle.
 */
package com.prisanex.app.data.local.db.dao

import com.prisanex.app.data.local.db.room_dao.FavoriteRoomDao
import com.prisanex.app.domain.entity.ImageEntity

class FavoriteDaoImpl(private val favoriteRoomDao: FavoriteRoomDao) : FavoriteDao {

    override suspend fun isFavorite(id: String): Boolean {
        val entity = favoriteRoomDao.find(id)
        // A found row counts only when its entityId equals the requested id.
        return entity != null && entity.entityId == id
    }

    override suspend fun setFavorite(image: ImageEntity) {
        val entity = favoriteRoomDao.find(image.id)

        // When the image is already a favorite, its row is deleted, so two calls return to the
        // original state.
        if (entity != null && entity.entityId == image.id) {
            favoriteRoomDao.delete(entity)
            return
        }

        val model = image.toRoomFavoriteModel()
        favoriteRoomDao.insert(model)
    }

    override suspend fun getFavorites(): List<ImageEntity> {
        return favoriteRoomDao.get().map { it.toEntity() }
    }
}
