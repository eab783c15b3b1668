/*
 * Defines category data access as a flow of view states for one category within a group, plus a
 * suspending fetch that turns a URL into category groups.
 */
package com.prisanex.app.data.repo.category

import com.prisanex.app.domain.entity.CategoryGroupEntity
import com.prisanex.app.domain.entity.CategoryMappedEntity
import com.prisanex.app.share.core.ViewState
import java.io.IOException
import kotlinx.coroutines.flow.Flow

interface CategoryRepo {

    fun getCategory(category: String, group: String): Flow<ViewState<CategoryMappedEntity>>

    @Throws(IOException::class)
    suspend fun getCategoriesFromBlogger(url: String): List<CategoryGroupEntity>

}
