/*
 * Two-level category model in which each item stores its group name, category name, icon and URL.
 */
package com.prisanex.app.domain.entity

data class CategoryEntity(
    val name:String,
    val icon:String,
    val groupName:String,
    val items:List<CategoryItemEntity>
) {
    data class CategoryItemEntity(
        val name:String,
        val groupName:String,
        val categoryName : String,
        val icon:String,
        val url : String
    )
}
