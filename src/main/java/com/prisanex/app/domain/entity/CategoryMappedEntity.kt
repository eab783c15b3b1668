package com.prisanex.app.domain.entity

/**
 * Holds a nullable featured category, a nullable similar group and a list of other items.
 */
data class CategoryMappedEntity(
    val featured: CategoryEntity?,
    val similar: CategoryGroupEntity?,
    val other: List<CategoryEntity.CategoryItemEntity>
)
