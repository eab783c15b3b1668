/*
 * Contract for caching category groups: save a list, read it back, or clear it.
 */
package com.prisanex.app.data.local.db.dao

import com.prisanex.app.domain.entity.CategoryGroupEntity

interface CategoryDao {
    suspend fun saveCacheCategory(categories: List<CategoryGroupEntity>)
    suspend fun getCategories(): List<CategoryGroupEntity>
    suspend fun clear()
}
