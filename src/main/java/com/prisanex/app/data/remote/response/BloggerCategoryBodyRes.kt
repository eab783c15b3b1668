/*
 * Models a JSON response nested as category, then group, then item, and converts it to domain
 * entities. Each level's toEntity builds its own entity and maps its children, so
 * Category.toEntity converts a whole subtree in one call.
 */
package com.prisanex.app.data.remote.response

import com.google.gson.annotations.SerializedName
import com.prisanex.app.domain.entity.CategoryEntity
import com.prisanex.app.domain.entity.CategoryGroupEntity

data class BloggerCategoryBodyRes(
    val categories: List<Category>
) {
    data class Category(
        val name: String,
        val icon: String,
        val groups: List<Group>
    ) {
        /**
         * A response Category becomes a CategoryGroupEntity, while a response Group becomes a
         * CategoryEntity, so the names shift by one level.
         */
        fun toEntity(): CategoryGroupEntity {
            return CategoryGroupEntity(
                    name = name,
                    icon = icon,
                    groups =groups.map { it.toEntity() }
            )
        }
    }

    data class Group(
        val name: String,
        @SerializedName("group_name") val groupName: String,
        val icon: String,
        val items: List<Item>
    ) {
        /**
         * Each item carries group_name and category_name from its own JSON rather than taking them
         * from the enclosing group.
         */
        data class Item(
            val name: String,
            val icon: String,
            val url: String,
            @SerializedName("group_name") val groupName: String,
            @SerializedName("category_name") val categoryName: String,
        ) {
            fun toEntity(): CategoryEntity.CategoryItemEntity {
                return CategoryEntity.CategoryItemEntity(
                        name = name,
                        groupName = groupName,
                        categoryName = categoryName,
                        icon = icon,
                        url = url)
            }
        }

        /**
         * map keeps list order, so items appear in the entity in response order.
         */
        fun toEntity(): CategoryEntity {
            return CategoryEntity(
                    name = name,
                    icon = icon,
                    groupName = groupName,
                    items = items.map { it.toEntity() })
        }
    }

}
