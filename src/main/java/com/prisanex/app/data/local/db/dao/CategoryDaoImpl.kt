/*
 * Wraps a Room DAO so category groups are stored as Room cache models and read back as domain
 * entities.
 */
package com.prisanex.app.data.local.db.dao

import com.prisanex.app.data.local.db.room_dao.CategoryGroupRoomDao
import com.prisanex.app.domain.entity.CategoryGroupEntity

class CategoryDaoImpl constructor(private val categoryRoomDao: CategoryGroupRoomDao) : CategoryDao {
    override suspend fun saveCacheCategory(categories: List<CategoryGroupEntity>) {
        // Converts every entity to its cache model, then inserts the whole list in one call.
        categoryRoomDao.insert(categories.map { it.toRoomCacheModel() })
    }

    override suspend fun getCategories(): List<CategoryGroupEntity> {
        val models = categoryRoomDao.get()
        return models.map { it.toEntity() }
    }

    override suspend fun clear() {
        categoryRoomDao.deletes()
    }

}
